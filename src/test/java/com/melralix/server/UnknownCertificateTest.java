/*
 * Checks the unknown-certificate dialog's OK and Cancel listeners against its two option buttons.
 * It also checks that the certificate dialogs and the handler, when built from three bytes that
 * form no certificate, throw IllegalArgumentException.
 */
package com.melralix.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.melralix.swing.event.BadCertificateEvent;

import java.security.cert.X509Certificate;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

/**
 * 004's unknown-certificate dialog with 001's button listeners: the option chosen becomes the
 * event's action (the dialog stops showing where its layout names are hidden strings); the
 * certificate dialogs refuse bytes that are no certificate.
 */
class UnknownCertificateTest {

    @Test
    void okAnswersTheOptionChosenAndCancelAnswersNone() {
        UnknownCertificateDialog d = new UnknownCertificateDialog((X509Certificate) null);
        BadCertificateEvent e = new BadCertificateEvent(new JPanel(), null, 0);
        // Launching is expected to throw, but the option buttons and d.dialog used below must
        // already exist by then.
        assertThrows(IllegalArgumentException.class, () -> d.launchUnknownCertificateDialog(e));
        // With the first option selected, OK maps to ADD_TRUSTED_PERMANENTLY; with the second, it
        // maps to ADD_TRUSTED_FOR_SESSION.
        UnknownCertificateDialog.getFirstOption(d).setSelected(true);
        new UnknownCertificateOkListener(d, d.dialog).actionPerformed(null);
        assertEquals(BadCertificateEvent.ADD_TRUSTED_PERMANENTLY, d.getButtonSelection());
        // The first option is cleared before the second is chosen, so only one option is selected
        // when OK is pressed again.
        UnknownCertificateDialog.getFirstOption(d).setSelected(false);
        UnknownCertificateDialog.getSecondOption(d).setSelected(true);
        new UnknownCertificateOkListener(d, d.dialog).actionPerformed(null);
        assertEquals(BadCertificateEvent.ADD_TRUSTED_FOR_SESSION, d.getButtonSelection());
        // Cancel answers -1 even though the second option is still ticked.
        new UnknownCertificateCancelListener(d, d.dialog).actionPerformed(null);
        assertEquals(-1, d.getButtonSelection());
    }

    @Test
    void aDialogBuiltFromBytesThatAreNoCertificateSaysSo() {
        byte[] noCertificate = {1, 2, 3};
        assertThrows(IllegalArgumentException.class, () -> new UnknownCertificateDialog(noCertificate));
        assertThrows(IllegalArgumentException.class, () -> new BadCertificateDialog(noCertificate));
        assertThrows(IllegalArgumentException.class, () -> new BadCertificateHandler(noCertificate));
    }
}
