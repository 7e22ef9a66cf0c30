package com.melralix.server;

class ExecuteScriptTask extends BrowserTask
{
 String script;
 
 public ExecuteScriptTask(MozillaBrowserCanvas canvas, String script)
 {
  super(canvas);
  this.script = script;
 }
 
 public boolean task(PendingFlag flag)
 {
  NativeMozillaLibrary.executeScript(canvas.getNativePointer(), script);
  return false;
 }
}
