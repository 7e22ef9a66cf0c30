/*
 * Runs the stored script in the canvas's native browser, passing no tree lock and setting no
 * result.
 */
package com.melralix.server;

class ExecuteScriptTask extends BrowserTask
{
 String script;
 
 public ExecuteScriptTask(MozillaBrowserCanvas canvas, String script)
 {
  super(canvas);
  this.script = script;
 }
 
 public boolean execute()
 {
  NativeMozillaLibrary.executeScript(canvas.getNativePointer(), script);
  return false;
 }
}
