/*
 * Encodes the certificate at construction time and asks the native library to delete it when run
 * as a task.
 */
package com.melralix.server;

import java.security.cert.X509Certificate;

public class DeleteCertificate extends ControlTask {
	byte[] encodedCertificate;
	int encodedLength;
	
    public DeleteCertificate(MozillaBrowserCanvas canvas, X509Certificate certificate) {
      super(canvas);
      try {
        encodedCertificate = certificate.getEncoded();
        encodedLength = encodedCertificate.length;
      } catch (Exception e) {
      }
    }

    public boolean task(TaskContext context) {
        // A zero native state skips the native call. If encoding failed, the array stays null and
        // the length stays zero.
        if (canvas.getNativeState() != 0) {
          NativeMozillaLibrary.deleteCertificate(encodedCertificate, encodedLength);
        }
    	return false;
    }
  }
