/*
 * Handles a bad-certificate event for a canvas. Listeners get the first say; if none chooses an
 * action, a modal dialog asks the user. The chosen action is written back into the event, and
 * results[0] is set once handling ends.
 */
package com.melralix.server;

import com.melralix.swing.event.BadCertificateEvent;

import java.util.EventObject;

final class BadCertificateTask
extends BrowserEventTask {
    BadCertificateTask(EventQueueThread browserThread, MozillaBrowserCanvas mozillaBrowserCanvas, boolean[] results, EventObject eventObject) {
        super(browserThread, mozillaBrowserCanvas, results, eventObject);
    }

    @Override
    public void handle() {
        short action = this.canvas.fireBadCertificate((BadCertificateEvent)this.event);
        // -1 means no listener chose an action. The native side is flagged as inside the
        // certificate dialog while the dialog is shown, and the flag is cleared after the choice
        // is read.
        if (action == -1) {
            NativeMozillaLibrary.markInCertificateDialog(true);
            BadCertificateDialog badCertificateDialog = new BadCertificateDialog(((BadCertificateEvent)this.event).getCertificate());
            badCertificateDialog.showDialog((BadCertificateEvent)this.event);
            action = badCertificateDialog.getChoice();
            NativeMozillaLibrary.markInCertificateDialog(false);
        }
        ((BadCertificateEvent)this.event).setAction(action);
        // The flag is set under the array's lock so a thread holding that lock sees it; no notify
        // is sent here.
        synchronized (this.results) {
            this.results[0] = true;
        }
    }
}
