package com.melralix.server;

class TextZoomOutTask extends BrowserTask
{
  TextZoomOutTask(MozillaBrowserCanvas browsercanvas , MozillaBrowserCanvas browsercanvas1)
  {
	  super(browsercanvas1);
	  canvas3= browsercanvas;
  }
  
  public boolean execute()
  {
    int i = canvas.getNativePointer();
    if(MozillaBrowserCanvas.debugMode == 0) {
      if(i != 0) {
        try
        {
          NativeMozillaLibrary.textZoom(canvas.getNativePointer(), 0);
        }
        catch(UnsatisfiedLinkError unsatisfiedlinkerror) { }
        return false;
      }
      i = 1;
    }
    
    return (i & 1) != 0;
  }
  
  private final MozillaBrowserCanvas canvas3;
}
