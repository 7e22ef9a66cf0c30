/*
 * Settles a bad-certificate event on the Swing side. Listeners get the first say through the
 * canvas; the user is asked only when the propagator returns -1. The chosen action is then written
 * back to the event, and finished[0] is set under its own lock to signal that the work is done.
 */
package com.melralix.server;

import com.melralix.swing.event.BadCertificateEvent;

import java.util.EventObject;

class BadCertificateTask extends RunOnSwingThread
{
  BadCertificateTask(CallbackQueue callback_queue, MozillaBrowserCanvas mozillabrowsercanvas, boolean flag[], EventObject eventobject, int flag_index)
  {
    super(callback_queue, mozillabrowsercanvas, flag, eventobject, flag_index);
  }

  public void doRun()
  {
    int i = MozillaBrowserCanvas.dispatchMode;
    short word0 = canvas.badCertConfirmUnknownIssuerPropogator((BadCertificateEvent)event);
    // A result of -1 means no listener decided, so a dialog asks the user and its button selection
    // replaces that value.
    if(i == 0 && word0 == -1)
    {
      UnknownCertificateDialog unknowncertificatedialog = new UnknownCertificateDialog(((BadCertificateEvent)event).getCertificate());
      unknowncertificatedialog.launchUnknownCertificateDialog((BadCertificateEvent)event);
      word0 = unknowncertificatedialog.getButtonSelection();
    }
    if(i == 0)
      ((BadCertificateEvent)event).setAction(word0);
    synchronized(finished)
    {
      finished[0] = true;
    }
  }
}
