package com.melralix.swing;

import com.melralix.server.applet.AppletWrapper;
import com.melralix.server.applet.ProxyAuthenticator;
import com.melralix.server.swing.font.FontLoader;
import com.melralix.swing.applet.IAppletLoadingPanelFactory;

import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.net.Authenticator;
import java.util.Properties;
import java.util.jar.JarFile;

/** Restricted-access factory class responsible for returning browser
 *  canvas objects to the application and for global browser settings.
 *  All calls are delegated to the server implementation.
 */
public class BrowserFactory {
    private BrowserFactory() {
    }

    /**
     * Used to specify the license info used by this application.
     *
     * @param nameCode your name license code
     * @param companyCode your company license code
     */
    public synchronized static void setLicenseData(String nameCode, String companyCode) {
        com.melralix.server.BrowserFactory.setLicenseData(nameCode,companyCode);
    }

    /** Specifies the library path to use for this instance of the BrowserFactory.
     */
    public synchronized static void setLibraryPath(String pathToDLL) {
        com.melralix.server.BrowserFactory.setLibraryPath(pathToDLL);
    }

    /** Specifies a File object representing the location of the library to use.
     */
    public synchronized static void setLibraryPath(File libPathObj) {
        com.melralix.server.BrowserFactory.setLibraryPath(libPathObj);
    }

    /** Specifies a File object representing the location of the Mozilla
     *  library to use.
     */
    public synchronized static void setMozillaPath(File libPathObj) {
    	com.melralix.server.BrowserFactory.setMozillaPath(libPathObj);
    }

    /** Destroys the browser canvas passed in.
    */
    public synchronized static void destroyBrowser(IBrowserCanvas browserCanvas) {
        com.melralix.server.BrowserFactory.destroyBrowser(browserCanvas);
    }

    /** Sets the location that the core components are extracted to.
     */
    public static void setCorecomponentsExtractOn(String extractTo) {
       com.melralix.server.BrowserFactory.setCorecomponentsExtractOn(extractTo);
    }    
    
    /** Returns the current build info.
    */
    public static String getMelraLixVersion() {
        return com.melralix.server.BrowserFactory.getMelraLixVersion();
    }

    public static void setMozillaPath(String mLibraryPath) {
    	com.melralix.server.BrowserFactory.setMozillaPath(mLibraryPath);
    }
    
    /** Returns a string that identifies the current library path.
     */
    public static String getLibraryPath() {
        return com.melralix.server.BrowserFactory.getLibraryPath();
    }

    
    /** Creates a new IMozillaBrowserCanvas object.
     */
    public static IMozillaBrowserCanvas spawnMozilla() {
        return com.melralix.server.BrowserFactory.spawnMozilla();
    }

    /** Stores a custom location as the target folder for user-specific
     *  configuration, such as profiles.
     */
    public static boolean setHomeDirectory(String homeDirPath) {
    	return com.melralix.server.BrowserFactory.setHomeDirectory(homeDirPath);
    }

    /** Stores a custom home directory given as a File; returns false if
     *  its canonical path cannot be resolved.
     */
    public static boolean setHomeDirectory(File homeDirFile) {
        boolean result = false;
        String homeDirPath = null;
        try {
        	homeDirPath = homeDirFile.getCanonicalPath();
            result = setHomeDirectory(homeDirPath);
        } catch (IOException e) {
        }
        return result;
    }

    /** Getter used to retrieve the non-standard Home Directory currently
     * being used, if "setHomeDirectory" has been called.
     */
    public static String getHomeDirectory() {
        return com.melralix.server.BrowserFactory.getHomeDirectory();
    }
    
    public static void setAppletProxySettings(String mProxyHost, String mProxyPort) {
    	Properties props = System.getProperties();
    	props.put(decodeString(""), mProxyHost);
    	props.put(decodeString(""), mProxyPort);        	
    }

    public static void setAppletProxyBypass(String mProxyBypass) {
    	Properties props = System.getProperties();
    	props.put(decodeString(""), mProxyBypass);        	    	
    }

    public static void setAppletProxyAuthentication(String mUserName, String mPassword) {
    	Authenticator.setDefault(new ProxyAuthenticator(mUserName, mPassword));
    }

    public static void setURLStreamHandlerFactory(Class handler) {
       	com.melralix.server.BrowserFactory.setURLStreamHandlerFactory(handler);
    }

    public static void setAppletCacheDir(File xFile) {
        com.melralix.server.BrowserFactory.setAppletCacheDir(xFile);        
    }
    
    public static void clearAppletCache() {
        com.melralix.server.BrowserFactory.clearAppletCache();        
    }
    
    public static void setAppletCacheSize(long xCacheSize) {
        com.melralix.server.BrowserFactory.setAppletCacheSize(xCacheSize);        
    }    
    
    public static void addFontDirectory(File fontDirectoryLocation) {
    	FontLoader.addFontDirectory(fontDirectoryLocation);
    }    

    public static void setAppletLoadingPanelFactory(IAppletLoadingPanelFactory appletLoadingPanelFactory) {
    	AppletWrapper.setAppletLoadingPanelFactory(appletLoadingPanelFactory);    
    }
    public static boolean refreshProfile() {
    	return com.melralix.server.BrowserFactory.refreshProfile();	
    }

    public static void setDefaultFontForCharacterSet(Character.UnicodeBlock charSet, Font defaultFont) {
    	com.melralix.server.BrowserFactory.setDefaultFontForCharacterSet(charSet, defaultFont);    	
    }

    public static Font getDefaultFontForCharacterSet(Character.UnicodeBlock charSet) {
    	return com.melralix.server.BrowserFactory.getDefaultFontForCharacterSet(charSet);
    }    
    
    public static boolean shutdownMozilla() {
    	return com.melralix.server.BrowserFactory.shutdownMozilla();
    }
    
    public static void setUseJavaLookAndFeelColors(boolean useJavaLookAndFeelColors) {
    	com.melralix.server.BrowserFactory.setUseJavaLookAndFeelColors(useJavaLookAndFeelColors);
    }
    
    public static void setUseOldJavaScrollbars(boolean usePropertyFiles) {
    	com.melralix.server.BrowserFactory.setUseOldJavaScrollbars(usePropertyFiles);
    }
    
	public static void extractPlatformJar(JarFile fileToExtract) {
		com.melralix.server.BrowserFactory.extractPlatformJar(fileToExtract);
	}
	
	public static void extractPlatformCoreComponentsJar(JarFile fileToExtract) {
		com.melralix.server.BrowserFactory.extractPlatformCoreComponentsJar(fileToExtract);
	}
	
    private static String decodeString(String mEncodedString) {
    	char[] encryptedBytes = mEncodedString.toCharArray();
    	int encryptedBytesLength = encryptedBytes.length;
    	for (int i = 0; i < encryptedBytesLength; i++) {
    		char encryptedByte = encryptedBytes[i];
    		int key;
    		switch(i % 5) {
    			case 0: key = 'J'; break;
    			case 1: key = 'X'; break;
    			case 2: key = '-'; break;
    			case 3: key = '&'; break;        			
    			default: key = '#'; break;
    		}
    		encryptedBytes[i] = (char)(encryptedByte ^ key);
    	}
    	return new String(encryptedBytes);
    }    
}
