/*
 * Answers Java's authentication requests with one fixed user and password, but only for proxy
 * requests and, when a host was given, only for that host and port.
 */
package com.melralix.server.applet;

import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.util.Properties;

/**
 *  Authenticator used to handle proxy authentication.
 */
public class ProxyAuthenticator extends Authenticator {
    String user;
    String password;
    String proxyHost;
    int proxyPort;

    public ProxyAuthenticator(String user,String password) {
	    this.user = user;
	    this.password = password;
    }

    /**
     * Also stores the host and port under two decoded system property keys; the port goes in as
     * its decimal string, for example 8080 becomes "8080", since Properties.getProperty returns
     * only String values.
     */
    public ProxyAuthenticator(String user,String password,String proxyHost,int proxyPort) {

		Properties props = System.getProperties();
		props.put(decodeString(""), proxyHost);
		props.put(decodeString(""), new Integer(proxyPort).toString());

		this.user = user;
		this.password = password;
		this.proxyHost = proxyHost;
		this.proxyPort = proxyPort;
    }

    protected PasswordAuthentication getPasswordAuthentication () {
		// only the proxy (the one given, where one is) gets the credentials
		if (getRequestorType() != RequestorType.PROXY || proxyHost != null
				&& (!proxyHost.equalsIgnoreCase(getRequestingHost()) || proxyPort != getRequestingPort()))
			return null;

		// With the two-argument constructor proxyHost stays null, so any proxy request gets these
		// credentials; a new char array is made for each request.
		return new PasswordAuthentication (user, password.toCharArray ());
    }

	private static String decodeString(String string) {
		char[] chars = string.toCharArray();
		for (int index = 0, length = chars.length, key; index < length; index++) {
			key = 25; switch (index % 5) { case 0: key = 90; break; case 1: key = 118; break; case 2: key = 117; break; case 3: key = 89; break; case 4: key = 92; break; };
			key ^= chars[index];
			chars[index] = (char)key;
		}
		return new String(chars);
	}

}
