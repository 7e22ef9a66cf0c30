/*
 * Deletes a certificate through the native library, passing its encoded bytes only while the
 * canvas holds a native pointer.
 */
package com.melralix.server;

import java.security.cert.X509Certificate;

public class DeleteCertificate
  extends CanvasTask
{
  byte[] encodedCertificate;
  int encodedLength;
  
  public DeleteCertificate(MozillaBrowserCanvas cnv, X509Certificate certificate)
  {
    super(cnv);
    try
    {
      this.encodedCertificate = certificate.getEncoded();
      this.encodedLength = this.encodedCertificate.length;
    }
    catch (Exception e) {}
  }
  
  public boolean execute()
  {
    if (canvas.getNativePointer().isNotNull())
    {
      NativeMozillaLibrary.deleteCertificate(this.encodedCertificate, 
        this.encodedLength);
    }
    return false;
  }
}
