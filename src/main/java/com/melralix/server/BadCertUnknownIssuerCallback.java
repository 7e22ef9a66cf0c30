/*
 * Resolves a certificate from an unknown issuer: listeners choose first, and otherwise an
 * UnknownCertificateDialog asks the user. The chosen code is set as the event's action and the
 * task is marked finished.
 */
package com.melralix.server;

import com.melralix.swing.event.BadCertificateEvent;

import java.util.EventObject;

class BadCertUnknownIssuerCallback extends BrowserEventTask
{
  BadCertUnknownIssuerCallback(EventQueueThread queue, MozillaBrowserCanvas canvas, boolean[] flags, EventObject event, boolean modal, int type) {
    super(queue, canvas, flags, event, modal);
  }

  public void handle() {
    short result = this.canvas.fireBadCertificate((BadCertificateEvent)this.event);

    if (MozillaBrowserCanvas.debugMode == 0) {
      // no listener decided, so ask the user
      if (result == -1) {
        // The native library is told a certificate dialog is open for exactly as long as the user
        // is being asked.
        NativeMozillaLibrary.markInCertificateDialog(true);
        UnknownCertificateDialog unknownCertDialog = new UnknownCertificateDialog(((BadCertificateEvent)this.event).getCertificate());

        unknownCertDialog.launchUnknownCertificateDialog((BadCertificateEvent)this.event);
        result = unknownCertDialog.getButtonSelection();
        NativeMozillaLibrary.markInCertificateDialog(false);
      }

      ((BadCertificateEvent)this.event).setAction(result);
    }
    // Marks the event handled in the results array, holding the array's lock while writing.
    synchronized (this.results)
    {
      this.results[0] = true;
    }
  }
}
