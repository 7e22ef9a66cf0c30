/*
 * Carries one network response's details to the canvas's network-redirect listeners. Each
 * constructor takes more fields than the one before: status, text and headers, then transaction id
 * and request headers, then URL, then certificate bytes. propogate() copies them all into a new
 * NetworkEvent. Fields that are not given stay null, and transactionId stays 0.
 */
package com.melralix.server;

import com.melralix.swing.event.NetworkEvent;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

class NetworkEventTask2 extends BrowserRunnableTask
{
  public NetworkEventTask2(MozillaBrowserCanvas mozillabrowsercanvas, int i, String s, String s1)
  {
    super(mozillabrowsercanvas);
    transactionId = 0;
    certificate = null;
    status = i;
    statusText = s;
    headers = s1;
  }

  public NetworkEventTask2(MozillaBrowserCanvas mozillabrowsercanvas, int i, String s, String s1, int j, String s2)
  {
    super(mozillabrowsercanvas);
    transactionId = 0;
    certificate = null;
    status = i;
    statusText = s;
    headers = s1;
    transactionId = j;
    requestHeaders = s2;
  }

  public NetworkEventTask2(MozillaBrowserCanvas mozillabrowsercanvas, int i, String s, String s1, int j, String s2, String s3)
  {
    super(mozillabrowsercanvas);
    transactionId = 0;
    certificate = null;
    status = i;
    statusText = s;
    headers = s1;
    transactionId = j;
    requestHeaders = s2;
    url = s3;
  }

  public NetworkEventTask2(MozillaBrowserCanvas mozillabrowsercanvas, int i, String s, String s1, int j, String s2, String s3, byte abyte0[])
  {
    super(mozillabrowsercanvas);
    transactionId = 0;
    certificate = null;
    status = i;
    statusText = s;
    headers = s1;
    transactionId = j;
    requestHeaders = s2;
    url = s3;
    // The certificate bytes are parsed into an X509Certificate through CertificateFactory; null
    // bytes or any parse failure leave certificate null.
    if(abyte0 != null)
      try
      {
        ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(abyte0);
        // The factory type name is produced by decodeString instead of being written as a literal.
        certificate = (X509Certificate)CertificateFactory.getInstance(decodeString("")).generateCertificate(bytearrayinputstream);
        bytearrayinputstream.close();
      }
      catch(Exception exception) { }
  }

  public void propogate()
  {
    NetworkEvent networkevent = new NetworkEvent(canvas);
    networkevent.setStatus(status);
    networkevent.setStatusText(statusText);
    // The same header string is set as both the headers and the response headers.
    networkevent.setHeaders(headers);
    networkevent.setResponseHeaders(headers);
    networkevent.setRequestHeaders(requestHeaders);
    networkevent.setTransactionId(transactionId);
    networkevent.setCertificate(certificate);
    networkevent.setURL(url);
    canvas.fireNetworkRedirect(networkevent);
  }

  /**
   * XORs each character with a key chosen by its index modulo 5. For example, index 7 gives 7 % 5
   * = 2 and key 14, and index 4 falls to the default key 98.
   */
  private static String decodeString(String s)
  {
    char ac[] = s.toCharArray();
    int i = ac.length;
    for(int j = 0; j < i; j++)
    {
      int i1;
      switch(j % 5)
      {
      default:
        i1 = 98;
        break;

      case 0:
        i1 = 99;
        break;

      case 1:
        i1 = 61;
        break;

      case 2:
        i1 = 14;
        break;

      case 3:
        i1 = 55;
        break;
      }
      ac[j] ^= i1;
    }
    return new String(ac);
  }

  /**
   * The values below are filled in by the constructors and passed unchanged to the event in
   * propogate().
   */
  int status;
  String statusText;
  String headers;
  String requestHeaders;
  int transactionId;
  String url;
  X509Certificate certificate;
}
