/*
 * Shrinks the canvas's text through the native text-zoom routine, passing false.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

class TextZoomOutTask extends BrowserTask
{
  TextZoomOutTask(MozillaBrowserCanvas browsercanvas , MozillaBrowserCanvas browsercanvas1)
  {
	  super(browsercanvas1);
	  canvas3= browsercanvas;
  }
  
  public boolean execute()
  {
    MozillaPointer i = canvas.getNativePointer();
    // In debugMode 0, a null pointer returns true; otherwise zooming runs, ignoring a missing
    // native method, then false returns.
    if(MozillaBrowserCanvas.debugMode == 0) {
      if(i.isNotNull()) {
        try
        {
          NativeMozillaLibrary.textZoom(canvas.getNativePointer(), false);
        }
        catch(UnsatisfiedLinkError unsatisfiedlinkerror) { }
        return false;
      }
      return true;
    }
    
    // In any other debug mode the pointer value's lowest bit decides: 4 gives false, 5 gives true.
    return (i.getValue() & 1) != 0;
  }
  
  private final MozillaBrowserCanvas canvas3;
}
