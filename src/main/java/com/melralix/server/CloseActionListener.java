/*
 * Button handler that disposes the owning CertificateDialog's secondDialog; that field is read
 * when the action fires, not at construction.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseActionListener implements ActionListener {
   private final CertificateDialog owner;

   CloseActionListener(CertificateDialog owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.secondDialog.dispose();
   }
}
