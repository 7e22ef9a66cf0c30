/*
 * Stops the canvas's current page load through the native library; execute always returns false.
 */
package com.melralix.server;

class StopLoadTask extends BrowserTask
{
  public StopLoadTask(MozillaBrowserCanvas browsercanvas)
  {
    super(browsercanvas);
  }
  
  public boolean execute()
  {
    NativeMozillaLibrary.stopLoad(canvas.getNativePointer());
    return false;
  }
}
