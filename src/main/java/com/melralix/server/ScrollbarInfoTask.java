/*
 * Runnable that fetches this canvas's scrollbar info from the native library and stores the
 * returned array in slot 0 of the caller's array, to be read after it runs.
 */
package com.melralix.server;

class ScrollbarInfoTask implements Runnable
{
   private final int[][] results;
   private final MozillaBrowserCanvas canvas;
   
   ScrollbarInfoTask(MozillaBrowserCanvas canvas, int[][] results)
   {
      this.canvas = canvas;
      this.results = results;
   }
   
   public void run()
   {
       results[0] = NativeMozillaLibrary.browserGetScrollbarInfo(canvas.getNativePointer());
   }
}
