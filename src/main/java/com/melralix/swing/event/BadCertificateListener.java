package com.melralix.swing.event;

import java.util.EventListener;

/**
 * This is a listener interface for events describing bad certificates.
 *
 * @see BadCertificateEvent
 */
public interface BadCertificateListener extends EventListener{

	/**
	 * Called when the server certificate issuer is not known.
	 * You can use the following method to set the action you want:
	 * 
	 * <CODE>
	 * setAction(BadCertificateEvent.ADD_TRUSTED_FOR_SESSION);
	 * </CODE>
	 * 
	 * By default, BadCertificateEvent.SHOW_DEFAULT_DIALOG is set.
	 * 
	 * @param e the BadCertificateEvent. 
	 * @see BadCertificateEvent
	 */
	public void confirmUnknownIssuer(BadCertificateEvent e);
	
	
	/**
	 * Called when the server certificate has expired.
	 * You can use the following method to set the action you want:
	 * 
	 * <CODE>
	 * setAction(BadCertificateEvent.ADD_TRUSTED_FOR_SESSION);
	 * </CODE>
	 * 
	 * By default, BadCertificateEvent.SHOW_DEFAULT_DIALOG is set.
	 *
	 * @param e the BadCertificateEvent.
	 * @see BadCertificateEvent
	 */
	public void confirmCertExpired(BadCertificateEvent e);
	
	/**
	 * Called when the server certificate has a mismatching domain.
	 * You can use the following method to set the action you want:
	 * 
	 * <CODE>
	 * setAction(BadCertificateEvent.ADD_TRUSTED_FOR_SESSION);
	 * </CODE>
	 * 
	 * By default, BadCertificateEvent.SHOW_DEFAULT_DIALOG is set.
	 *
	 * @param e the BadCertificateEvent.
	 * @see BadCertificateEvent
	 */
	public void confirmMismatchDomain(BadCertificateEvent e);
	
	/**
	 * Called when the server certificate has a CRL next update problem.
	 * You can use the following method to set the action you want:
	 * 
	 * <CODE>
	 * setAction(BadCertificateEvent.ADD_TRUSTED_FOR_SESSION);
	 * </CODE>
	 * 
	 * By default, BadCertificateEvent.SHOW_DEFAULT_DIALOG is set.
	 *
	 * @param e the BadCertificateEvent.
	 * @see BadCertificateEvent
	 */
	public void notifyCrlNextupdate(BadCertificateEvent e);
	
}
