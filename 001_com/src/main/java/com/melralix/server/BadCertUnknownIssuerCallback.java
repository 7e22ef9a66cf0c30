package com.melralix.server;

import com.melralix.swing.event.BadCertificateEvent;

import java.util.EventObject;

class BadCertUnknownIssuerCallback extends RunOnSwingThread
{
  BadCertUnknownIssuerCallback(CallbackQueue queue, MozillaBrowserCanvas canvas, boolean[] flags, EventObject event, boolean modal, int type) {
    super(queue, canvas, flags, event, modal, type);
  }

  public void doRun() {
    short result = this.canvas.badCertConfirmUnknownIssuerPropogator((BadCertificateEvent)this.event);

    if (MozillaBrowserCanvas.debugMode == 0) {
      // no listener decided, so ask the user
      if (result == -1) {
        NativeMozillaLibrary.modalDialogShowing = true;
        UnknownCertificateDialog unknownCertDialog = new UnknownCertificateDialog(((BadCertificateEvent)this.event).getCertificate());

        unknownCertDialog.launchUnknownCertificateDialog((BadCertificateEvent)this.event);
        result = unknownCertDialog.getButtonSelection();
        NativeMozillaLibrary.modalDialogShowing = false;
      }

      ((BadCertificateEvent)this.event).setAction(result);
    }
    synchronized (this.flags)
    {
      this.flags[0] = true;
    }
  }
}
