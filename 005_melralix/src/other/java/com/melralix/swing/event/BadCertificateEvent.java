package com.melralix.swing.event;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.EventObject;

/**
 * The BadCertificateEvent describes a site with a bad certificate.
 * Listeners of this event can choose the action to take.
 * <p/>
 * The BadCertificateEvent contains the following information:
 * <p/>
 * The URL that failed the certificate check (read-only).
 * The certificate, if it could be parsed (read-only).
 * The reason for the event (read-only).
 * <p/>
 * The action to take based on this event.
 * This is a read/write field whose values are enumerated. Default value is Show Default Dialog
 */
public class BadCertificateEvent extends EventObject {
  /**
   * Value of action specifying that the default dialog should be displayed
   */
  public static final short SHOW_DEFAULT_DIALOG = -1;

  /**
   * Value of action specifying that the certificate should not be trusted
   */
  public static final short ADD_NOT_TRUSTED = 0;

  /**
   * Value of action specifying that the certificate should be trusted
   * for the session
   */
  public static final short ADD_TRUSTED_FOR_SESSION = 1;

  /**
   * Value of action specifying that the certificate should be trusted
   * permanently
   */
  public static final short ADD_TRUSTED_PERMANENTLY = 2;

  public static final int CONFIRM_CERTIFICATE_EXPIRED = 1;
  public static final int CONFIRM_MISMATCH_DOMAIN = 2;
  public static final int CONFIRM_UNKNOWN_ISSUER = 4;
  public static final int NOTIFY_CRL_NEXT_UPDATE = 8;

  String targetURL;
  X509Certificate certificate = null;
  short action;
  int reason;


  /**
   * Constructs a BadCertificateEvent.
   *
   * @param source      The object on which the BadCertificateEvent initially
   *                    occurred.
   * @param certificate The encoded certificate bytes
   * @param reason      -- one of the following: CONFIRM_CERTIFICATE_EXPIRED, CONFIRM_MISMATCH_DOMAIN,
   *                    CONFIRM_UNKNOWN_ISSUER, NOTIFY_CRL_NEXT_UPDATE
   * @throws IllegalArgumentException if source is null.
   */
  public BadCertificateEvent(Object source, byte[] certificate, int reason){
    super(source);
    if (BrowserEvent.constructionCount != 0) {
      return;
    }
    if (certificate != null){
      try{
      ByteArrayInputStream bis = new ByteArrayInputStream(certificate);
      CertificateFactory cf = CertificateFactory.getInstance(unscramble(""));
      this.certificate = (X509Certificate)cf.generateCertificate(bis);
      bis.close();
      }catch(Exception e){
        //the certificate stays null if it cannot be parsed
      }
    }
    this.targetURL = null;
    this.action = SHOW_DEFAULT_DIALOG;
    this.reason = reason;
  }

  /**
   * Constructs a BadCertificateEvent.
   *
   * @param source      The object on which the BadCertificateEvent initially
   *                    occurred.
   * @param certificate The encoded certificate bytes
   * @param targetURL   The URL that failed certificate validation
   * @throws IllegalArgumentException if source is null.
   */
  public BadCertificateEvent(Object source, byte[] certificate, String targetURL, int reason){
    super(source);
    if (BrowserEvent.constructionCount != 0) {
      return;
    }
    if (certificate != null){
      try{
      ByteArrayInputStream bis = new ByteArrayInputStream(certificate);
      CertificateFactory cf = CertificateFactory.getInstance(unscramble(""));
      this.certificate = (X509Certificate)cf.generateCertificate(bis);
      bis.close();
      }catch(Exception e){
        //the certificate stays null if it cannot be parsed
      }
    }
    this.targetURL = targetURL;
    this.action = SHOW_DEFAULT_DIALOG;
    this.reason = reason;
  }

  /**
   * Returns the action specified by this event. The action is defaulted
   * to SHOW_DEFAULT_DIALOG and can be one of the following:
   * <p/>
   * SHOW_DEFAULT_DIALOG
   * <p/>
   * ADD_NOT_TRUSTED
   * <p/>
   * ADD_TRUSTED_FOR_SESSION
   * <p/>
   * ADD_TRUSTED_PERMANENTLY
   *
   * @return action flag
   */
  public short getAction() {
    return action;
  }

  /**
   * Sets the action specified by this event. The action is defaulted
   * to SHOW_DEFAULT_DIALOG and can be one of the following:
   * <p/>
   * SHOW_DEFAULT_DIALOG
   * <p/>
   * ADD_NOT_TRUSTED
   * <p/>
   * ADD_TRUSTED_FOR_SESSION
   * <p/>
   * ADD_TRUSTED_PERMANENTLY
   *
   * @param action action specified for this certificate
   */
  public void setAction(short action) {
    this.action = action;
  }

  /**
   * @return the X509 certificate, or null if it could not be parsed
   */
  public X509Certificate getCertificate() {
    return certificate;
  }


  /**
   * @return the URL that failed certificate validation
   */
  public String getTargetURL() {
    return targetURL;
  }


  public int getReason() {
    return reason;
  }

  /**
   * Unscrambles the passed in value.
   *
   * @param value The value to unscramble.
   * @return The unscrambled value.
   */
  private static String unscramble(String value) {
    char caValue[] = value.toCharArray();
    for (int i = 0, j = caValue.length; i < j; i++) {
      switch (i % 5) {
        case 0:
          caValue[i] = (char) (caValue[i] ^ 0x32);
          break;
        case 1:
          caValue[i] = (char) (caValue[i] ^ 0x4e);
          break;
        case 2:
          caValue[i] = (char) (caValue[i] ^ 0x6e);
          break;
        case 3:
          caValue[i] = (char) (caValue[i] ^ 0x6f);
          break;
        default:
          caValue[i] = (char) (caValue[i] ^ 0x7b);
      }
    }
    return new String(caValue);
  }

}
