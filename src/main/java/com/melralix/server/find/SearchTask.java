/*
 * Runs one find-and-highlight call through the owning FindService's native methods. It passes the
 * browser's pointer, the prepared term, the colour, the flag bits, the bundle and the value 100.
 * The pointer is read when run executes, not when the task is built.
 */
package com.melralix.server.find;

import com.melralix.server.MozillaBrowserCanvas;

class SearchTask implements Runnable {
   private final String term;
   private final int colorValue;
   private final int flagBits;
   private final FindBundle bundle;
   private final FindService service;

   SearchTask(FindService service, String term, int colorValue, int flagBits, FindBundle bundle) {
      this.service = service;
      this.term = term;
      this.colorValue = colorValue;
      this.flagBits = flagBits;
      this.bundle = bundle;
   }

   public void run() {
      boolean debugEnabled = FindService.debugEnabled;
      this.service.nativeMethods.findAndSurround(this.service.browser.getPointer(), this.term, this.colorValue, this.flagBits, this.bundle, 100);
      if (MozillaBrowserCanvas.debugMode != 0) {
         FindService.debugEnabled = !debugEnabled;
      }

   }
}
