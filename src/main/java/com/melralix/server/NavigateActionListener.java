/*
 * Button handler that asks the owning CertificateDialog to show certificate details in its
 * secondDialog, reading that field when the action fires.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NavigateActionListener implements ActionListener {
   private final CertificateDialog owner;

   NavigateActionListener(CertificateDialog owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      this.owner.showCertificateDetails(this.owner.secondDialog);
   }
}
