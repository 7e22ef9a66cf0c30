package com.melralix.server;

class TextZoomInTask extends BrowserTask
{
  TextZoomInTask(MozillaBrowserCanvas browsercanvas, MozillaBrowserCanvas browsercanvas1)
  {
	  super(browsercanvas1);
	  canvas4=browsercanvas;
  }
  
  public boolean execute()
  {
    int i = canvas.getNativePointer();
    if(MozillaBrowserCanvas.debugMode == 0) {
      if(i != 0) {
        try
        {
          NativeMozillaLibrary.textZoom(canvas.getNativePointer(), 1);
        }
        catch(UnsatisfiedLinkError unsatisfiedlinkerror) { }
        return false;
      }
      i = 1;
    }
    
    return (i & 1) != 0;
  }
  
  private final MozillaBrowserCanvas canvas4;
}
