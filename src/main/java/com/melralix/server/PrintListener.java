package com.melralix.server;

import com.melralix.server.print.PrintCallback;
import com.melralix.server.print.SwingPrintBundle;

/**
 * Print callback executed from java print job.
 */
class PrintListener implements PrintCallback
{
   /**
    * Canvas container.
    */
   private final MozillaBrowserCanvas canvas;

   /**
    * Constructor.
    *
    * @param canvas used for obtaining native pointer
    */
   PrintListener(MozillaBrowserCanvas canvas)
   {
      this.canvas = canvas;
   }

   /**
    * @inheritDoc
    */
   public void print(SwingPrintBundle printBundle)
   {
      NativeMozillaLibrary.print(canvas.getNativePointer(), printBundle);      
   }
}
