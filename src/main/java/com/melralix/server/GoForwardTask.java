/*
 * Tells the canvas's native browser to navigate forward, without a tree lock or result.
 */
package com.melralix.server;

class GoForwardTask extends BrowserTask
{
 public GoForwardTask(MozillaBrowserCanvas canvas)
 {
  super(canvas);
 }
 
 public boolean execute()
 {
  NativeMozillaLibrary.goForward(canvas.getNativePointer());
  return false;
 }
}
