/*
 * Print callback that passes each Swing print bundle to the native library together with this
 * canvas's native pointer, so the native side prints that browser.
 */
package com.melralix.server;

import com.melralix.server.print.PrintCallback;
import com.melralix.server.print.SwingPrintBundle;

// Printing Support
class PrintBundleHandler implements PrintCallback
{
   private final MozillaBrowserCanvas canvas;
   
   PrintBundleHandler(MozillaBrowserCanvas canvas)
   {
      this.canvas = canvas;
   }
   
   public void print(SwingPrintBundle printBundle)
   {
      NativeMozillaLibrary.print(canvas.getNativePointer(), printBundle);
   }
}
