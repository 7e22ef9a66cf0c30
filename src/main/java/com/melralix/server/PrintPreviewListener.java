package com.melralix.server;

import com.melralix.server.print.PrintPreviewCallback;
import com.melralix.server.print.SwingPrintBundle;

class PrintPreviewListener implements PrintPreviewCallback
{
   /**
    * Canvas container.
    */
   private final MozillaBrowserCanvas canvas;

   /**
    * Canvas holder.
    */
   private final PrintPreviewHandler holder;
   
   /**
    * Constructor.
    *
    * @param holder parent construct
    * @param canvas used for obtaining native pointer
    */
   PrintPreviewListener(PrintPreviewHandler holder, MozillaBrowserCanvas canvas)
   {
      this.holder = holder;
      this.canvas = canvas;
   }

   /**
    * @inheritDoc
    */
   public void print(SwingPrintBundle printBundle)
   {      
      NativeMozillaLibrary.printPreview(PrintPreviewHandler.getOwner(holder).getNativePointer(), 
         canvas.getNativePointer(), printBundle);
   }
}
