/*
 * Hooks a canvas's list of blocked URLs into the browser's load-intercept callback, which is the
 * only adapter method overridden here.
 */
package com.melralix.server;

import com.melralix.swing.event.BrowserAdapter;
import com.melralix.swing.event.BrowserEvent;

class BrowserListenerAdapter extends BrowserAdapter
{
  private final MozillaBrowserCanvas canvas;

  BrowserListenerAdapter(MozillaBrowserCanvas canvas)
  {
    this.canvas = canvas;
  }

  // blocks the load when its URL is on the canvas's blocked list
  public void onLoadIntercept(BrowserEvent event)
  {
    boolean serial = (MozillaBrowserCanvas.debugMode != 0);
    int i = 0;
    // The list is fetched again on each pass, and an empty list blocks nothing.
    while (i < MozillaBrowserCanvas.getBlockedUrls(this.canvas).size()) {
      // Matching uses equals, so only an exact match blocks the load. The loop keeps going after a
      // match.
      if ((serial) || (event.getURL().equals(MozillaBrowserCanvas.getBlockedUrls(this.canvas).elementAt(i))))
      {
        event.blockLoad();
      }

      i++;
      if (serial)
        break;
    }
  }
}
