/*
 * Reads and sets the page zoom of the canvas through the native library, passing the canvas's
 * native pointer fresh on every call.
 */
package com.melralix.server;

import com.melralix.swing.IZoomService;

import javax.swing.SwingUtilities;

class FullZoomService implements IZoomService
{
   /**
    * internal entry point
    */
   private final MozillaBrowserCanvas canvas;
   
   /**
    * Constructor
    *
    * @param canvas instance (internal entry point)
    */
   FullZoomService(MozillaBrowserCanvas canvas)
   {
      this.canvas = canvas;      
   }
   
   /**
    *  @inheritDoc
    */
   public void setFullZoom(double fullZoom)
   {
      NativeMozillaLibrary.setFullZoom(canvas.getNativePointer(), fullZoom);
   }
   
   /**
    *  @inheritDoc
    */
   public double getFullZoom()
   {            
      // Unlike the setter, the read also passes the canvas tree lock and whether the caller is on
      // the event dispatch thread.
      return NativeMozillaLibrary.getFullZoom(canvas.getNativePointer(), 
          canvas.getTreeLock(), SwingUtilities.isEventDispatchThread()); 
   }   
}
