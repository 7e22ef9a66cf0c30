/*
 * Tells the canvas's native browser to navigate back; no result is set.
 */
package com.melralix.server;

class GoBackTask extends BrowserTask
{
 public GoBackTask(MozillaBrowserCanvas canvas)
 {
  super(canvas);
 }
 
 public boolean execute()
 {
  NativeMozillaLibrary.goBack(canvas.getNativePointer());
  return false;
 }
}
