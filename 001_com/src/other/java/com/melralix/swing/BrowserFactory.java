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

/**
 * The static BrowserFactory class.  Use this to spawn new instances of a BrowserCanvas.
 */
public class BrowserFactory {
    /**
     * Obtains the version of the MelraLix API in String format
     */
    public static String getMelraLixVersion() {
        return com.melralix.server.BrowserFactory.getMelralixVersion();
    }

    /**
     * Same as getMelraLixVersion()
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

    protected BrowserFactory() {
        super();
    }

    public static synchronized void setLicenseData(String licensee, String machineCode) {
    	com.melralix.server.BrowserFactory.setLicenseData(licensee, machineCode);
    }

    public static synchronized void setLibraryPath(String directory) {
        com.melralix.server.BrowserFactory.setDllPath(directory);
    }
    
    /**
     * Sets the library directory to the specified File object.
     */
    public static synchronized void setLibraryPath(File data) {
		com.melralix.server.BrowserFactory.setLibraryPath(data);
	}

    public static synchronized void setMozillaPath(File data) {
		com.melralix.server.BrowserFactory.setMozillaPath(data);
	}

    /**
     * Destroys (and cleans up) the specified browser instance
     */
    public static synchronized void destroyBrowser(IBrowserCanvas canvas) {
    	com.melralix.server.BrowserFactory.destroyBrowser(canvas);
    }

    public static void setCorecomponentsExtractOn(String flag) {
    	com.melralix.server.BrowserFactory.setCorecomponentsExtractOn(flag);
    }

    /**
     * Spawns a headless Mozilla browser canvas.
     */
    public static IMozillaBrowserCanvas spawnMozilla() {
    	return com.melralix.server.BrowserFactory.spawnHeadlessMozilla();
    }

	public static boolean setHomeDirectory(String file) {
		return com.melralix.server.BrowserFactory.setHomeDirectory(file);
	}

	public static boolean setHomeDirectory(File file) {
		boolean success = false;
		try {
			success = setHomeDirectory(file.getCanonicalPath());
		} catch (IOException e) {}
		return success;
	}

	public static String getHomeDirectory() {
		return com.melralix.server.BrowserFactory.getHomeDirectory();
	}
    public static void setAppletProxySettings(String host, String port) {
        Properties properties = System.getProperties();
        properties.put(decodeString(""),host);
        properties.put(decodeString(""),port);
    }

    public static void setAppletProxyBypass(String hosts) {
        System.getProperties().put(decodeString(""),hosts);
    }

    public static void setAppletProxyAuthentication(String user, String password) {
       Authenticator.setDefault(new CustomAuthenticateProxy(user,password));
    }

    /**
     * Sets the URLStreamHandlerFactory class used for applets.
     */
    public static void setURLStreamHandlerFactory(Class urlStreamHandlerFactory) {
        AppletWrapper.setURLStreamHandlerFactory(urlStreamHandlerFactory);
    }
    
    public static void setAppletCacheDir(File cacheDir) {
    	com.melralix.server.BrowserFactory.setAppletCacheDir(cacheDir);
    }

    public static void clearAppletCache() {
    	com.melralix.server.BrowserFactory.clearAppletCache();
    }

    /**
     * Sets the maximum size, in bytes, of the applet cache.
     */
    public static void setAppletCacheSize(long bytes) {
    	com.melralix.server.BrowserFactory.setAppletCacheSize(bytes);
    }
    
	/**
	 * Allows you to add an additional directory to scan for fonts
	 * @param directory The directory to scan
	 */
	public static void addFontDirectory(File directory) {
		FontList.addFontDirectory(directory);
	}
	
    public static void setAppletLoadingPanelFactory(IAppletLoadingPanelFactory factory) {
    	AppletWrapper.setAppletLoadingPanelFactory(factory);
    }
    
    public static boolean refreshProfile() {
    	return com.melralix.server.BrowserFactory.refreshProfile();
    }

	/**
	 * This allows you to set default fonts for particular character sets.
	 * 
	 * @param characterSet The given character set for your language
	 * @see java.lang.Character.UnicodeBlock
	 * @param defaultFont The default font to set for a given character set.
	 */
	public static void setDefaultFontForCharacterSet(Character.UnicodeBlock characterSet, Font defaultFont) {
		com.melralix.server.BrowserFactory.setDefaultFontForCharacterSet(characterSet, defaultFont);
	}
	
	public static Font getDefaultFontForCharacterSet(Character.UnicodeBlock characterSet) {
		return com.melralix.server.BrowserFactory.getDefaultFontForCharacterSet(characterSet);
	}
	
	/**
	 * Shuts down Mozilla.
	 * 
	 * @return True if successful, false otherwise.
	 */
	public static boolean shutdownMozilla() {
		return com.melralix.server.BrowserFactory.shutdownMozilla();
	}

private static String decodeString(String toDecode) {
    char[] work = toDecode.toCharArray();
    for (int i = 0, n = work.length; i < n; i++) {
        
        switch (i % 5) {
            case 0: work[i] = (char)(work[i] ^ (int)108); break;
            case 1: work[i] = (char)(work[i] ^ (int)118); break;
            case 2: work[i] = (char)(work[i] ^ (int)38); break;
            case 3: work[i] = (char)(work[i] ^ (int)81); break;
            default: work[i] = (char)(work[i] ^ (int)119); break;
        }
    }

    return new String(work);
}


}
