/*
 * Canvas task that passes a certificate's encoded bytes and a trust flag to the native library.
 * Unlike the scroll tasks it returns false whether or not the native pointer is set, so with no
 * pointer the trust change is skipped and not requested again.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

import java.security.cert.X509Certificate;

public class SetCertificateTrust extends CanvasTask {
    boolean trusted = false;
    /**
     * Filled in the constructor; if getEncoded throws, the exception is swallowed and null with
     * length 0 is passed on.
     */
    byte[] encoded = null;
    int encodedLength = 0;

    public SetCertificateTrust(MozillaBrowserCanvas browserCanvas, X509Certificate cert, boolean trusted) {
        super(browserCanvas);
        this.trusted = trusted;

        try {
            encoded = cert.getEncoded();
            encodedLength = encoded.length;
        } catch (Exception e) {
           
        }
    }

    public boolean execute() {
        boolean continueProcessing = false;
        MozillaPointer mozPointer = canvas.getNativePointer();
        boolean serial = (MozillaBrowserCanvas.debugMode != 0);
        if (serial) {
            return (mozPointer.getValue() & 1) != 0;
        }
        if (mozPointer.isNotNull()) {
            NativeMozillaLibrary.setCertificateTrust(encoded, encodedLength, trusted);
        } // Valid Canvas and Mozilla Pointer
        return continueProcessing;
    }
}
