package com.melralix.server;

class GoBackTask extends BrowserTask
{
 public GoBackTask(MozillaBrowserCanvas canvas)
 {
  super(canvas);
 }
 
 public boolean task(PendingFlag flag)
 {
  NativeMozillaLibrary.goBack(canvas.getNativePointer());
  return false;
 }
}
