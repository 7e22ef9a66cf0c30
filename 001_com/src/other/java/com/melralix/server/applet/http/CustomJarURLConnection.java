package com.melralix.server.applet.http;

import com.melralix.server.applet.AppletJarFileCache;
import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import sun.net.www.protocol.jar.Handler;
import sun.net.www.protocol.jar.JarURLConnection;

/**
 * This is a URLConnection which knows how to connect to jar files which are in the
 * applet jar file cache
 */

public class CustomJarURLConnection extends JarURLConnection {
    String entryPath="";
    private URL cachedUrl = null;
    
    public CustomJarURLConnection(URL url, Handler handler, String cachedPath) throws MalformedURLException, IOException {
        super(url, handler);
        entryPath = cachedPath;
        if (MozillaDOMWRSupports.b) {
            HttpURLConnection.toggleFlag = !HttpURLConnection.toggleFlag;
        }
    }
    
    @Override
    public void connect() throws IOException{
    	if(!connected){
	        // verify that this is a jar
	        URL jarFileURL = super.getJarFileURL();
        
	        String protocol = jarFileURL.getProtocol();
	        if( protocol.equalsIgnoreCase(decode("")) || protocol.equalsIgnoreCase(decode(""))){
	        	File cachedFile = AppletJarFileCache.getInstance().getEntryForURL(jarFileURL.toString()).getFile();
	        	// no cached file: the jar is read from its own URL
	        	if (cachedFile != null) {
	        		URL file = cachedFile.toURL();
	        		file.openConnection();
	        		this.cachedUrl = file;
	        	}
	        }
    	}
    	super.connect();
    }
    
    @Override
    public URL getJarFileURL() {
        if( this.cachedUrl != null )
            return this.cachedUrl;

        return super.getJarFileURL();
    }
    
    private static String decode (String input) {
		char[] array = input.toCharArray();
		int[] mask = {'r','(','n','\u001C','&'};
		for (int i = 0, len = array.length; i < len; i++) {
	      array[i] ^= mask[i%5];      
	    }
		return new String(array);
	}
    
}
