package com.melralix.swing;

import com.melralix.swing.event.BadCertificateListener;
import com.melralix.swing.event.ProtocolListener;

import java.security.cert.X509Certificate;

import org.w3c.dom.Node;

/**
 * Interface for the mozilla-specific methods of a browser canvas.
 */
public interface IMozillaBrowserCanvas extends IBrowserCanvas {
	
	/**
	 * Accept all cookies.
	 * @see #setCookieMode(int) 
	 */
	public static final int COOKIE_ACCEPT_ALL = 0; 

	/**
	 * Accept cookies from the originating server only.
	 * @see #setCookieMode(int) 
	 */
	public static final int COOKIE_ACCEPT_FROM_ORIGINATING_SERVER = 1;
	
	/**
	 * Accept no cookies.
	 * @see #setCookieMode(int) 
	 */
	public static final int COOKIE_ACCEPT_NONE = 2;

	/**
	 * @see #setAppletMode(int) 
	 */
	public static final int DISABLE_JAVA_APPLETS = 0;
	
	/**
	 * @see #setAppletMode(int) 
	 */
	public static final int ENABLE_JAVA_APPLETS = 1;
	
	/**
	 * @see #setAppletMode(int) 
	 */
	public static final int ENABLE_JAVA_APPLETS_WITHOUT_SECURITY = 2;

	/**
	 * 
	 * @param filename Name of the file to save this document to.
	 */
	public void saveToFile(String filename);
	
	/**
	 * Retrieve the version number of the mozilla library.
	 * @return Mozilla library version number.
	 */
	public String getMozillaVersion();
	
	/**
	 * Define what your cookie options are:
	 * COOKIE_ACCEPT_ALL,
	 * COOKIE_ACCEPT_FROM_ORIGINATING_SERVER,
	 * COOKIE_ACCEPT_NONE
	 * 
	 * @param cookieMode Definition of the mode to use.
	 */
	public void setCookieMode(int cookieMode);
	
	/**
	 * Gets the cookie mode that this particular browser is using.
	 * @return a constant defining the mode it's using.
	 */
	public int getCookieMode();

	public boolean findInPage(String searchString, boolean matchCase, boolean wrapAround, boolean entireWord);
	
	/**
	 * Gets the positions of the scrollbars.
	 * 
	 * @return the scrollbar details.
	 */
	public ScrollBarInfo getScrollBarInfo();
	/**
	 * Set the page to scroll vertically to a specific point.
	 */		
	public void scrollToY(int intValue);
	/**
	 * Set the page to scroll horizontally to a specific point.
	 */
	public void scrollToX(int intValue);
	
	/**
	 * Defines the user and password so that proxy authentication can work.
	 * @param username Username to authenticate the PROXY.
	 * @param password Password to authenticate the PROXY.
	 */
	public void setProxyAuthentication(String username, String password);
	
	/**
	 * Register a protocol based upon a listener.
	 * @param protocolName e.g. some://something goes to some: and 'something' is passed on
	 * @param protocolListener is the listener that is called whenever this protocol is used
	 */
	public void registerProtocol(String protocolName, ProtocolListener protocolListener);
	
	/**
	 * Launches the find in page dialog.
	 */
	public void launchFindInPageDialog();
	
	/**
	 * Imports a new certificate.
	 * @param certificate The certificate to import.
	 * @param trustCertificate True to trust it or false to import it without trust.
	 */	
	public void importCertificate(X509Certificate certificate, boolean trustCertificate);
	
	/**
	 * Retrieve the names of all the certificates of this mozilla instance.
	 * 
	 * @return The certificate names.
	 */
	public String[] getCertificateNameList();
	
	/**
	 * Fetches a certificate given a string name.
	 * 
	 * @param stringName String based name of the certificate
	 * @return The requested certificate.
	 */
	public X509Certificate getCertificateByName(String stringName);
	
	/**
	 * Get the certificates that are part of this mozilla instance.
	 * 
	 * @return Array of certificates.
	 */
	public X509Certificate[] getCertificates();
		
	/**
	 * Set the trust setting for a certificate.
	 * @param certificate Existing X509Certificate
	 * @param trusted True to trust it or false to take trust away.
	 */
	public void setCertificateTrust(X509Certificate certificate, boolean trusted);
	
	/**
	 * Check if the certificate is currently trusted or not.
	 * @param certificate Instance of X509Certificate to check. 
	 * @return False if it's not trusted and true if it is.
	 */
	public boolean getCertificateTrust(X509Certificate certificate);
	
	/**
	 * Deletes a certificate.
	 * @param certificate Instance of a certificate to delete.
	 */
	public void deleteCertificate(X509Certificate certificate);

	public Node getW3CDocument();
	
	/**
	 * Add a BadCertificateListener to the instance of the browser.
	 * @param listener Listener that gets added to this browser.
	 */
	public void addBadCertificateListener(BadCertificateListener listener);
	
	/**
	 * Remove the BadCertificateListener that was previously added to the browser.
	 * @param listener This is the exact instance that was added previously.
	 */
	public void removeBadCertificateListener(BadCertificateListener listener);
	
	/**
	 * Applies a set of rendering optimizations for this browser.
     * @param optimization RenderingOptimization to use for this browser instance.
	 */
	public void setRenderingOptimizations(RenderingOptimization optimization);
	
	/**
	 * Set the java applet mode.
	 * 
	 * @param appletMode DISABLE_JAVA_APPLETS, ENABLE_JAVA_APPLETS or
	 * 	ENABLE_JAVA_APPLETS_WITHOUT_SECURITY.
	 */
	public void setAppletMode(int appletMode);
	
	/**
	 * Attempt to clear the cache.
	 */
	public void clearCache();
	
}
