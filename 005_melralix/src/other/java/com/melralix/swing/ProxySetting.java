/*
 * Holds one proxy entry: a protocol flag, a server and a port, with setters, a copy constructor,
 * value equality and a text form. The protocol constants are distinct powers of two. Equality
 * reads the static ScrollBarInfo.flowSwitch to choose its comparison.
 */
package com.melralix.swing;

/** Object holds a protocol-specific setting for proxy **/
public class ProxySetting {
	/** Setting values **/
	public static final int PROTOCOL_FTP = 1;
	public static final int PROTOCOL_HTTP = 2;
	public static final int PROTOCOL_HTTPS = 4;
	public static final int PROTOCOL_SOCKS = 8;
	public static final int PROTOCOL_GOPHER = 16;
	/**
	 * 31 = 1 + 2 + 4 + 8 + 16, so it holds every protocol bit; for example, 31 & PROTOCOL_HTTPS
	 * gives 4.
	 */
	public static final int PROTOCOL_ALL = 31;
	
	protected int protocol; //ftp, http, https, socks, gopher
	protected String server;
	protected int port;
	
	public ProxySetting() {
		// The default entry covers all protocols, with an empty server and port 0.
		this(PROTOCOL_ALL, "", 0);
	}
	
	public ProxySetting(int theProtocol, String theServer, int thePort) {
		protocol = theProtocol;
		server = theServer;
		port = thePort;
	}
	
	public ProxySetting(ProxySetting copyMe) {
		// Copies the three fields; the server String reference is shared with the source.
		protocol = copyMe.protocol;
		server = copyMe.server;
		port = copyMe.port;
	}
	
	/** Get port value associated with this setting **/
	public int getPort() {
		return port;
	}
	
	/** Get protocol for this setting, i.e. FTP, HTTP **/
	public int getProtocol() {
		return protocol;
	}
	
	/** Get server for this setting **/
	public String getServer() {
		return server;
	}
	
	/** Set port value for this setting **/
	public void setPort(int p) {
		port = p;
	}
	
	/** Set protocol for this setting **/
	public void setProtocol(int p) {
		protocol = p;
	}
	
	/** Set server for this setting **/
	public void setServer(String s) {
		server = s;
	}
	
	public boolean equals(Object targObj) {
		boolean flowSwitch = ScrollBarInfo.flowSwitch;
		if (!flowSwitch) {
			// With flowSwitch false, any object that is not a ProxySetting, null included, gives
			// false before the cast.
			if (!(targObj instanceof ProxySetting))
				return false;
		}
		
		ProxySetting targ = (ProxySetting) targObj;
		if (flowSwitch) {
			return (server == null ? 1 : 0) == targ.port;
		}
		int targProtocol = targ.protocol;
		// Two null servers count as equal. ("proxy", 8080, HTTP) equals another ("proxy", 8080,
		// HTTP) but not ("proxy", 8080, HTTPS).
		boolean serverEqual = (server != null) ? server.equals(targ.server) : targ.server == null;
		return serverEqual && port == targ.port && protocol == targProtocol;		
	}
	
	public String toString() {
		// Joins decoded labels with the server, the port and the protocol as its raw number, for
		// example 2 for HTTP.
		return decodeString("") + server + "" + port + 
			decodeString("") + protocol + "";
	}
    
    /**
     * Uses the same XOR scheme as elsewhere, with keys 81, 91, 126, 64 and '{' chosen by index
     * modulo 5. For example, index 6 uses 6 % 5 = 1, which is key 91.
     */
    private static String decodeString(String encryptedString) {
        char[] charArray = encryptedString.toCharArray();
        int len = charArray.length;
        for (int i = 0; i < len; i++) {
            char encryptedChar = charArray[i];
            int encryptionKey;
            switch (i % 5) {
                case 0:
                    encryptionKey = 81;
                    break;
                case 1:
                    encryptionKey = 91;
                    break;
                case 2:
                    encryptionKey = 126;
                    break;
                case 3:
                    encryptionKey = 64;
                    break;
                default:
                    encryptionKey = '{';
                    break;
            }
            char normalChar = (char) (encryptedChar ^ encryptionKey);
            charArray[i] = normalChar;
        }
        return new String(charArray);
    }
}
