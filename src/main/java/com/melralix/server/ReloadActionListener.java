/*
 * Button handler that calls showCertificateError on the owning CertificateDialog each time the
 * action fires.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadActionListener implements ActionListener {
   private final CertificateDialog owner;

   ReloadActionListener(CertificateDialog owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.showCertificateError();
   }
}
