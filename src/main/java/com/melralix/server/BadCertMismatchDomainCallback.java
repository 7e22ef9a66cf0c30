/*
 * Lets the canvas's listeners pick an action for a certificate whose domain does not match, and
 * falls back to action 1 when none does. It then marks the task finished.
 */
package com.melralix.server;

import com.melralix.swing.event.BadCertificateEvent;

import java.util.EventObject;

class BadCertMismatchDomainCallback extends BrowserEventTask
{
  BadCertMismatchDomainCallback(EventQueueThread queue, MozillaBrowserCanvas canvas, boolean[] flags, EventObject event, int type) {
    super(queue, canvas, flags, event);
  }

  public void handle() {
    short result = this.canvas.fireBadCertificate((BadCertificateEvent)this.event);

    if (MozillaBrowserCanvas.debugMode == 0) {
      // no listener decided, so fall back to action 1
      if (result == -1)
        result = 1;
      ((BadCertificateEvent)this.event).setAction(result);
    }
    // Marks the event handled in the results array, holding the array's lock while writing.
    synchronized (this.results)
    {
      this.results[0] = true;
    }
  }
}
