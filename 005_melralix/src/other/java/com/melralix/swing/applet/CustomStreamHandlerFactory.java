package com.melralix.swing.applet;

import com.melralix.server.applet.http.HttpHandler;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.util.HashMap;

import sun.net.www.protocol.jar.Handler;

public class CustomStreamHandlerFactory implements URLStreamHandlerFactory {

	HashMap cookiesByDomain;
	
	public static int  mode = 0 ;
	
	public CustomStreamHandlerFactory() {
		cookiesByDomain = new HashMap();
	}
	
	/**
	 * Returns the cookie previously set for the given domain.
	 * 
	 * @param domain - The domain whose cookie is required. 
	 * @return Cookie string for the given domain. 
	 */
	public String getCookieForDomain(String domain){
		return (String)cookiesByDomain.get(domain);
	}
	
	/**
	 * Sets the cookie for the given domain name.
	 * 
	 * @param domain - The domain into which the cookie needs to be set
	 * @param cookie - The cookie text
	 */
	public void setCookieForDomain(String domain, String cookie){
		cookiesByDomain.put(domain,cookie);
	}
	
	/* (non-Javadoc) @see java.net.URLStreamHandlerFactory#createURLStreamHandler(java.lang.String) */
	public URLStreamHandler createURLStreamHandler(String protocol) {
		boolean cond = false;
		
		cond = (decode("").equalsIgnoreCase(protocol));
		
		if (mode == 0) {
			
			if (cond) {
				return new Handler();
			}
			cond = decode("").equalsIgnoreCase(protocol);
		}
		
		if (mode == 0) {
		
			if (cond) {
				return new HttpHandler(this);
			}
			cond = decode("").equalsIgnoreCase(protocol);
		}
		
		if (mode == 0) {
		
			if (cond) {
				return new sun.net.www.protocol.file.Handler();
			}
			
			cond = decode("").equalsIgnoreCase(protocol);
		}
		
		if (cond) {
			return new sun.net.www.protocol.ftp.Handler();
		}
		
		return null;
	}

	private static String decode(String in) {
		char[] c = in.toCharArray();
		for (int i = 0; i < c.length; i++) {
			int key;
			switch (i % 5) {
				case 0: key = 19; break;
				case 1: key = 27; break;
				case 2: key = 117; break;
				case 3: key = 68; break;
				default: key = 97; break;
			}
			c[i] = (char) (c[i] ^ key);
		}
		return new String(c);
	}
}
