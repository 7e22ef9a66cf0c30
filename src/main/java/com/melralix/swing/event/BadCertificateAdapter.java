/*
 * Empty implementations of all four BadCertificateListener callbacks, so a subclass overrides only
 * those it needs; events keep their current action.
 */
package com.melralix.swing.event;

public class BadCertificateAdapter implements BadCertificateListener {

  public void confirmUnknownIssuer(BadCertificateEvent evt) {
  }

  public void confirmMismatchDomain(BadCertificateEvent evt) {
  }

  public void confirmCertExpired(BadCertificateEvent evt) {
  }

  public void notifyCrlNextupdate(BadCertificateEvent evt) {
  }

}
