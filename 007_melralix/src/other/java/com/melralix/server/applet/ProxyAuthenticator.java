/*
 * Supplies one fixed username and password to every authentication request, and can also write a
 * host and port into the JVM-wide system properties.
 */
package com.melralix.server.applet;

import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.util.Properties;

public class ProxyAuthenticator extends Authenticator {

	String username;
	
	String password;


	public ProxyAuthenticator(String username,String password){
		this.username = username;
		this.password = password;
	}
	
	
	public ProxyAuthenticator(String username,String password, String proxyHost, int proxyPort) {

		Properties p = System.getProperties();
		// These writes go into the system properties shared by all code in the JVM, and the port
		// is stored as its decimal string.
		p.put(decodeString(""), proxyHost);
		p.put(decodeString(""), (new Integer(proxyPort)).toString());


		this.username = username;
		this.password = password;

	}
	

	protected PasswordAuthentication getPasswordAuthentication() {
		// Ignores the requesting host, scheme and prompt, so the same credentials answer every
		// challenge; a null password makes toCharArray throw.
		return new PasswordAuthentication(username,	password.toCharArray());

	}


    private static String decodeString(String encodedString) {
    	char[] chars = encodedString.toCharArray();
    	for (int i = 0, n = chars.length; i < n; i++) {
    	   int decodingKey = ((i % 5)==0) ? 75 :
    	                     ((i % 5)==1) ? 7 : ((i % 5)==2) ? 69 :
    	                     ((i % 5)==3) ? 27 : 71;
		chars[i] = (char)(chars[i] ^ decodingKey);
	}
	return new String(chars);
    }


}
