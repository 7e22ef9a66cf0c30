/*
 * Describes one proxy server and port, applied to a set of protocols given as a bit mask. Each
 * protocol flag is a distinct power of two, so flags combine with bitwise OR. Objects can be
 * changed through setters after construction, and equals compares the server, port and mask.
 * toString builds its text from decoded fragments placed around those three values.
 */
package com.melralix.swing;

/**
 * Proxy settings for a particular protocol in Mozilla
 * <br>
 * <b>Note: </b> These constants specified for protocol should be a binary representation
 * of the protocols you wish the proxy to be set for.
 * 
 *
 */
public class ProxySetting {
	
	/**
	 * Each flag is a single bit: PROTOCOL_HTTP | PROTOCOL_HTTPS gives 6, and (protocol &
	 * PROTOCOL_HTTPS) != 0 tests for one protocol.
	 */
	public static final int PROTOCOL_FTP = 1;
	public static final int PROTOCOL_HTTP = 2;
	public static final int PROTOCOL_HTTPS = 4;
	public static final int PROTOCOL_SOCKS = 8;
	public static final int PROTOCOL_GOPHER = 16;
	
	/**
	 * 1|2|4|8|16 = 31, so all five defined bits are set.
	 */
	public static final int PROTOCOL_ALL = PROTOCOL_FTP | PROTOCOL_HTTP | PROTOCOL_HTTPS | PROTOCOL_SOCKS | PROTOCOL_GOPHER;
	
	protected int protocol;
	protected String server;
	protected int port;
	
	public ProxySetting() {
		// The defaults cover every protocol, with an empty server and port 0.
		this(PROTOCOL_ALL, "", 0);
	}
	
	public ProxySetting(int protocol, String server, int port) {
		this.protocol = protocol;
		this.server = server;
		this.port = port;
	}
	
	/**
	 * Copies field by field, so a later setter call on either object does not change the other.
	 */
	public ProxySetting(ProxySetting toCopy) {
		this.protocol = toCopy.protocol;
		this.server = toCopy.server;
		this.port = toCopy.port;
	}
	
	public int getPort() {
		return port;
	}
	
	public int getProtocol() {
		return protocol;
	}
	
	public String getServer() {
		return server;
	}
	
	public void setPort(int port) {
		this.port = port;
	}
	
	public void setProtocol(int protocol) {
		this.protocol = protocol;
	}
	
	public void setServer(String server) {
		this.server = server;
	}
	
	public boolean equals(Object toCompare) {
		if (!(toCompare instanceof ProxySetting))
			return false;
		ProxySetting s = (ProxySetting)toCompare;
		// Compares servers without failing on null: two null servers match, and a null server
		// never matches a non-null one.
		if (server!=null?!server.equals(s.server):s.server!=null) return false;
		if (port!=s.port) return false;
		if (protocol != s.protocol) return false;
		return true;
	}
	
	public String toString() {
		StringBuffer str = new StringBuffer().append(decodeString("")).append(server).append("").append(port).append(decodeString(""))
						.append(protocol).append("");
		return str.toString();
	}

/**
 * XORs each character with a key chosen by its index modulo 5, so index 6 uses the same key as
 * index 1. Running the result through again gives back the input.
 */
private static String decodeString(String toDecode) {
    char[] work = toDecode.toCharArray();
    for (int i = 0, n = work.length; i < n; i++) {
        
        switch (i % 5) {
            case 0: work[i] = (char)(work[i] ^ (int)94); break;
            case 1: work[i] = (char)(work[i] ^ (int)72); break;
            case 2: work[i] = (char)(work[i] ^ (int)46); break;
            case 3: work[i] = (char)(work[i] ^ (int)24); break;
            default: work[i] = (char)(work[i] ^ (int)45); break;
        }
    }

    return new String(work);
}

}
