/*
 * Answers every authentication request with one fixed user name and password. The four-argument
 * constructor also writes the host and port into the JVM-wide system properties.
 */
package com.melralix.server.applet;

import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.util.Properties;

public class ProxyAuthenticator extends Authenticator {
    String username,password;
    public ProxyAuthenticator(String user,String pass) {
        this.username = user;
        this.password = pass;
    }
    public ProxyAuthenticator(String user,String pass,String host,int port) {
        Properties prop = System.getProperties();
        // System properties are process-wide, so this setting affects every connection in the VM,
        // not only those using this authenticator.
        prop.put(decodeString(""),host);
        // The port is stored as its decimal string; for example, 8080 becomes "8080".
        prop.put(decodeString(""),new Integer(port).toString());
        this.username = user;
        this.password = pass;
    }
    /**
     * The requesting host, prompt and scheme are not consulted.
     */
    protected PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(username,password.toCharArray());
    }
    
    private static String decodeString(String string) {
        char[] c = string.toCharArray();
        int len = c.length;
        for(int i = 0; i < len; i++) {
            switch(i % 5) {
                case 0:
                    c[i] = (char)(c[i]^0x59);
                    break;
                case 1:
                    c[i] = (char)(c[i]^0x78);
                    break;
                case 2:
                    c[i] = (char)(c[i]^0x13);
                    break;
                case 3:
                    c[i] = (char)(c[i]^0x17);
                    break;
                default:
                    c[i] = (char)(c[i]^0x7E);
            }
        }
        return new String(c);
    }
}
