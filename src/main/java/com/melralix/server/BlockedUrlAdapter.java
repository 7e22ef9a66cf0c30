/*
 * Blocks any page load for one canvas whose URL equals an entry in that canvas's blocked URL list.
 */
package com.melralix.server;

import com.melralix.swing.event.BrowserAdapter;
import com.melralix.swing.event.BrowserEvent;

class BlockedUrlAdapter extends BrowserAdapter {
   private final MozillaBrowserCanvas canvas;

   BlockedUrlAdapter(MozillaBrowserCanvas browserCanvas) {
      canvas = browserCanvas;
   }

   public void onLoadIntercept(BrowserEvent event) {
      for (int i = 0; i < MozillaBrowserCanvas.getBlockedUrls(canvas)
         .size(); i++) {
         // Matching uses exact string equality. The scan continues after a match and stops early
         // only when abortRequested is set.
         if (event.getURL().equals(
            MozillaBrowserCanvas.getBlockedUrls(canvas).elementAt(i)
         ))
            event.blockLoad();
         if (NativeMozillaLibrary.abortRequested) {
            break;
         }
      }
   }
}
