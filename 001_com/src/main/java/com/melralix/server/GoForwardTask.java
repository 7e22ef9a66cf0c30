package com.melralix.server;

class GoForwardTask extends BrowserTask
{
 public GoForwardTask(MozillaBrowserCanvas canvas)
 {
  super(canvas);
 }
 
 public boolean task(PendingFlag flag)
 {
  NativeMozillaLibrary.goForward(canvas.getNativePointer());
  return false;
 }
}
