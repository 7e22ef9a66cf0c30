/*
 * Cancels a page load when its URL equals an entry in the canvas's blocked-URL list, by scanning
 * that list in order on each load-intercept event.
 */
package com.melralix.server;

import com.melralix.swing.event.BrowserAdapter;
import com.melralix.swing.event.BrowserEvent;

class BlockedUrlLoadListener extends BrowserAdapter
{
  BlockedUrlLoadListener(MozillaBrowserCanvas mozillabrowsercanvas)
  {
    canvas = mozillabrowsercanvas;
  }

  public void onLoadIntercept(BrowserEvent browserevent)
  {
    int i = MozillaBrowserCanvas.debugMode;
    // The list is fetched again on every iteration, and matching uses equals on the event URL, so
    // only an exact string match blocks the load.
    for(int j = 0; j < MozillaBrowserCanvas.getBlockedUrls(canvas).size(); j++)
    {
      if(i == 0)
      {
        if(browserevent.getURL().equals(MozillaBrowserCanvas.getBlockedUrls(canvas).elementAt(j)))
          browserevent.blockLoad();
      } else
      {
        browserevent.blockLoad();
      }
      if(i != 0)
        break;
    }
  }

  private final MozillaBrowserCanvas canvas;
}
