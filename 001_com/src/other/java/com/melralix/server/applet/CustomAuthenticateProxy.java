/*
 * An Authenticator that answers only proxy challenges, using a fixed user name and password. The
 * four-argument constructor also writes the proxy host and port into JVM-wide system properties
 * under decoded keys, and it restricts answers to that host and port. The two-argument form
 * answers every proxy.
 */
package com.melralix.server.applet;

import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.util.Properties;

public class CustomAuthenticateProxy extends Authenticator {

    String password, username;
    String proxyHost;
    int proxyPort;

    public CustomAuthenticateProxy(String username, String password) {
        super();
        this.username = username;
        this.password = password;
    }

    public CustomAuthenticateProxy(String username, String password, String proxyHost,
                                   int proxyPort) {
        super();
		// System properties are shared by the whole JVM, so every later connection sees these
		// values. The port is stored as a decimal string.
		Properties prop = System.getProperties();
        prop.put(CustomAuthenticateProxy.getStr(""), proxyHost);
        prop.put(CustomAuthenticateProxy.getStr(""), (new Integer(proxyPort)).toString());
        this.username = username;
        this.password = password;
        this.proxyHost = proxyHost;
        this.proxyPort = proxyPort;
    }

    @Override
	protected PasswordAuthentication getPasswordAuthentication() {
        // only the proxy (the one given, where one is) gets the credentials
        if (getRequestorType() != RequestorType.PROXY || proxyHost != null
                && (!proxyHost.equalsIgnoreCase(getRequestingHost()) || proxyPort != getRequestingPort())) {
            return null;
        }
        // A new char array is made for each answer.
        return new PasswordAuthentication(username, password.toCharArray());
    }

    // XOR-decodes an encoded string literal
    private static String getStr(String s) {
        // XORs characters in a five-key cycle by position: 0x67, 0x6e, 0x5a, 0x73, 0x56.
        char[] chars = s.toCharArray();
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            int v = i;
            char c = chars[v];
            switch (i % 5) {
                case 0:
                    c ^= Integer.parseInt("67", 16);
                    break;
                case 1:
                    c ^= Integer.parseInt("6e", 16);
                    break;
                case 2:
                    c ^= Integer.parseInt("5a", 16);
                    break;
                case 3:
                    c ^= Integer.parseInt("73", 16);
                    break;
                default:
                    c ^= Integer.parseInt("56", 16);
                    break;
            }
            chars[v] = c;
        }
        return (new String(chars));
    }
}
