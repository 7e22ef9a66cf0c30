package com.melralix.swing;

import com.melralix.server.applet.AppletWrapper;
import com.melralix.server.applet.CustomAuthenticateProxy;
import com.melralix.server.swing.font.FontList;
import com.melralix.swing.applet.IAppletLoadingPanelFactory;

import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.net.Authenticator;
import java.util.Properties;

public class BrowserFactory {
	
	/**
	 * Retrieve the current version of MelraLix.
	 * @return The version number that's currently in use.
	 */
	public static String getMelraLixVersion() {
		return com.melralix.server.BrowserFactory.getMelralixVersion();		
	}
	
	/**
	 * Same as getMelraLixVersion().
	 */
	public static String getMelralixVersion() {
		return getMelraLixVersion();		
	}
	
	public static void setMozillaPath(String path) {
		com.melralix.server.BrowserFactory.setMozillaPath(path);
	}
	
	public static String getLibraryPath() {
		return com.melralix.server.BrowserFactory.getDllPath();
	}

    protected BrowserFactory(){}
    
	/**
	 * Define custom license data.
	 * 
	 * @param companyName
	 *            the registered company name.
	 * @param licenseKey
	 *            the license key.
	 */
	public static synchronized void setLicenseData(String companyName, String licenseKey) {
		com.melralix.server.BrowserFactory.setLicenseData(companyName, licenseKey);
	}

	/**
	 * Defines the location of the library MelraLix wraps.
	 * 
	 * @param browserDllPath The path to the MelraLix library file.
	 */
	public static synchronized void setLibraryPath(String browserDllPath) {
		com.melralix.server.BrowserFactory.setDllPath(browserDllPath);
	}

	/**
	 * Define the library path for MelraLix.
	 * 
	 * @param browserDllPath
	 * @see #setMozillaPath(File)
	 */
	public static synchronized void setLibraryPath(File browserDllPath) {
		com.melralix.server.BrowserFactory.setLibraryPath(browserDllPath);
	}

	/**
	 * Defines the location of the Mozilla libraries.
	 * 
	 * @param browserDllPath The path to the library directory.
	 */
	public static synchronized void setMozillaPath(File browserDllPath) {
		com.melralix.server.BrowserFactory.setMozillaPath(browserDllPath);
	}
	
	/**
	 * Releases the resources held by a browser.
	 * 
	 * @param browser A IBrowserCanvas instance.
	 */
	public static synchronized void destroyBrowser(IBrowserCanvas browser) {
		com.melralix.server.BrowserFactory.destroyBrowser(browser);
	}
	
	/**
	 * Sets the directory that the core component files are extracted to.
	 * 
	 * @param directory The directory to where the files should be extracted to.
	 */
	public static void setCorecomponentsExtractOn(String directory) {
		com.melralix.server.BrowserFactory.setCorecomponentsExtractOn(directory);
	}
		
	/**
	 * Construct a headless Mozilla browser canvas.
	 * 
	 * @return the created browser canvas.
	 */
	public static IMozillaBrowserCanvas spawnMozilla() {
		return com.melralix.server.BrowserFactory.spawnHeadlessMozilla();
	}
	
	/**
	 * Sets the location of the home directory, a common location for all profiles.
	 * 
	 * @param directory The directory that this value should be set to.
	 * @return true if this method was successfull.
	 */
	public static boolean setHomeDirectory(String directory) {
		return com.melralix.server.BrowserFactory.setHomeDirectory(directory);
	}
	
	/**
	 * Sets the location of the home directory, a common location for all profiles.
	 * 
	 * @param directory The directory that this value should be set to.
	 * @return true if this method was successfull, false if the path could not be resolved.
	 */
	public static boolean setHomeDirectory(File directory) {
		boolean success = false;
		
		try {
			success = setHomeDirectory(directory.getCanonicalPath());
		} catch (IOException ioex) {
			success = false;
		}
		
		return success;
	}
	
	/**
	 * Retrieve the home directory that is being used.
	 * 
	 * @return The directory being used.
	 */
	public static String getHomeDirectory() {
		return com.melralix.server.BrowserFactory.getHomeDirectory();
	}	
	
	/**
	 * Sets the proxy used by applets through system properties.
	 * 
	 * @param server The server of the PROXY.
	 * @param port The port to the PROXY.
	 */
	public static void setAppletProxySettings(String server, String port) {
		Properties properties = System.getProperties();
		
		properties.put(decodeString(""), server);
		properties.put(decodeString(""), port);
	}
	
	/**
	 * Sets the proxy bypass used by applets through a system property.
	 * 
	 * @param bypass The bypass list.
	 */
	public static void setAppletProxyBypass(String bypass) {
		System.getProperties().put(decodeString(""), bypass);
	}
	
	/**
	 * Sets the proxy authentication used by applets. This installs a
	 * CustomAuthenticateProxy as the default Authenticator.
	 * 
	 * @param username The username of the PROXY.
	 * @param password The password to the PROXY.
	 */
	public static void setAppletProxyAuthentication(String username, String password) {
		Authenticator.setDefault(new CustomAuthenticateProxy(username, password));
	}
	
	/**
	 * Set the URLStreamHandlerFactory that should be used for applets.
	 * 
	 * @param factory A Class type the implements URLStreamHandlerFactory
	 */
	public static void setURLStreamHandlerFactory(Class factory) {
		AppletWrapper.setURLStreamHandlerFactory(factory);
	}
	
	/**
	 * Sets the directory used to cache Java applets.
	 * 
	 * @param directory The directory that should be used as the cache.
	 */
	public static void setAppletCacheDir(File directory) {
		com.melralix.server.BrowserFactory.setAppletCacheDir(directory);
	}
	
	/**
	 * Attempts to clear the applet cache.
	 */
	public static void clearAppletCache() {
		com.melralix.server.BrowserFactory.clearAppletCache();
	}
	
	/**
	 * Change the applet cache size to a new value.
	 * 
	 * @param sizeInBytes The size limit of the cache in bytes.
	 */
	public static void setAppletCacheSize(long sizeInBytes) {
		com.melralix.server.BrowserFactory.setAppletCacheSize(sizeInBytes);
	}
	
	/**
	 * Adds a font directory to the fonts used by MelraLix.
	 * 
	 * @param directory The directory to add to the fonts directory.
	 */
	public static void addFontDirectory(File directory) {
		FontList.addFontDirectory(directory);
	}
	
	/**
	 * Sets the factory that creates the loading panels shown for applets.
	 * 
	 * @param loadingPanelFactory The factory that creates IAppletLoadingPanel instances.
	 */
	public static void setAppletLoadingPanelFactory(IAppletLoadingPanelFactory loadingPanelFactory) {
		AppletWrapper.setAppletLoadingPanelFactory(loadingPanelFactory);
	}
	
	/**
	 * Asks the rendering engine to re-read its profile files.
	 * 
	 * @return true if this method succeeded, and false otherwise.
	 */
	public static boolean refreshProfile() {
		return com.melralix.server.BrowserFactory.refreshProfile();
	}

	/**
	 * Sets the default font for the browser based upon a UnicodeBlock.
	 * 
	 * @param ub The Character.UnicodeBlock such as Character.UnicodeBlock.BASIC_LATIN.
	 * @param font The font to use.
	 */
	public static void setDefaultFontForCharacterSet(Character.UnicodeBlock ub, Font font) {
		com.melralix.server.BrowserFactory.setDefaultFontForCharacterSet(ub, font);
	}
	
	/**
	 * Fetches the font being used by the browser for a particular UnicodeBlock.
	 * 
	 * @param ub The Character.UnicodeBlock such as Character.UnicodeBlock.BASIC_LATIN.
	 * @return The font being used by the browser.
	 */
	public static Font getDefaultFontForCharacterSet(Character.UnicodeBlock ub) {
		return com.melralix.server.BrowserFactory.getDefaultFontForCharacterSet(ub);
	}
	
	/**
	 * Shuts down the Mozilla engine.
	 * 
	 * @return true if this method succeeded and false otherwise.
	 */
	public static boolean shutdownMozilla() {
		return com.melralix.server.BrowserFactory.shutdownMozilla();
	}
    
    private static String decodeString(String encryptedString) {
        char[] charArray = encryptedString.toCharArray();
        int len = charArray.length;
        for (int i = 0; i < len; i++) {
            char encryptedChar = charArray[i];
            int encryptionKey;
            switch (i % 5) {
                case 0:
                    encryptionKey = 57;
                    break;
                case 1:
                    encryptionKey = '\u0065';
                    break;
                case 2:
                    encryptionKey = '\u0031';
                    break;
                case 3:
                    encryptionKey = 'R';
                    break;
                default:
                    encryptionKey = '\u0063';
                    break;
            }
            char normalChar = (char) (encryptedChar ^ encryptionKey);
            charArray[i] = normalChar;
        }
        return new String(charArray);
    }
}
