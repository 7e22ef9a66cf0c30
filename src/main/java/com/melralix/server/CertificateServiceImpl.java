package com.melralix.server;

import com.melralix.swing.ICertificateService;

import java.io.File;
import java.security.cert.X509Certificate;

class CertificateServiceImpl implements ICertificateService
{   
   /**
    * The mozilla entry point.
    */
   private final MozillaBrowserCanvas canvas;
   
   /**
    * Constructor, assigns the browser canvas.
    *
    * @param canvas the mozilla entry point
    */
   CertificateServiceImpl(MozillaBrowserCanvas canvas)
   {
      this.canvas = canvas;
   }
      
   /**
    * @inheritDoc
    */
   public void importCertificateAuthorityCertificate(
      X509Certificate certificate) 
   {
      MozillaBrowserCanvas.importCaCertificateFor(canvas, certificate);
   }
   
   /**
    * @inheritDoc
    */
   public void importPkcs12File(File pkcs12File, String certificatePassword) 
   {
      MozillaBrowserCanvas.importPkcs12For(
         canvas, pkcs12File, certificatePassword);
   }   
}
