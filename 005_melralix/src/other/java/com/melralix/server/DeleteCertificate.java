/*
 * Removes a certificate through the native library, passing the certificate's encoded bytes and
 * their length.
 */
package com.melralix.server;

import java.security.cert.X509Certificate;

public class DeleteCertificate extends BrowserTask {
   
   byte[] encoded;
   int encodedLength;

   public DeleteCertificate(MozillaBrowserCanvas canvas, X509Certificate certificate) {
      super(canvas);
      // If encoding fails, the exception is swallowed, leaving encoded null and encodedLength
      // zero.
      try {
         this.encoded = certificate.getEncoded();
         this.encodedLength = encoded.length;
      }
      catch(Exception ex) {}      
   }
   
   public boolean task(TaskContext context) {
      int success = canvas.getBrowserState();
      // The native delete is made only when the browser state is non-zero.
      if(success != 0) {
         NativeMozillaLibrary.deleteCertificate(encoded, encodedLength);
      }

      return false;
   }
}
