package com.melralix.swing;

import com.melralix.server.util.EqualsBuilder;
import com.melralix.server.util.HashCodeBuilder;

/** The object representing a single "proxy server" setting*/
public class ProxySetting {
	
	public static boolean stopEarly = false;
		
	/** used to that ProxySetting objects only based on FTP-based connections */
	public static final int PROTOCOL_FTP = 0x1;
	
	/** used to that ProxySetting objects only based on HTTP-based connections */
	public static final int PROTOCOL_HTTP = 0x2;

	/** used to that ProxySetting objects only based on HTTPS-based connections */
	public static final int PROTOCOL_HTTPS = 0x4;

	/** used to that ProxySetting objects only based on SOCKS-based connections */
	public static final int PROTOCOL_SOCKS = 0x8;
	
	/** used to that ProxySetting objects only based on GOPHER-based connections */
	public static final int PROTOCOL_GOPHER = 0x10;

	/** indicates that the proxy setting applies to all protocols/ports. */	
	public static final int PROTOCOL_ALL = PROTOCOL_FTP | PROTOCOL_HTTP | PROTOCOL_HTTPS | PROTOCOL_SOCKS | PROTOCOL_GOPHER;
	
	/** 
	 * the int value used to store all of the "protocols" that this setting applies to. 
	 * This can either be PROTOCOL_ALL, or some number of the other PROTOCOL_* constants.
	 */
	private int protocol;
	
	/** the string representing the address of the proxy server */
	private String server;
	
	/** the port to send all traffic on for the given protocols. */
	private int port;
		
	/** Default constructor, sets the protocol setting to PROTOCOL_ALL, 
	 * the server to an empty string and the port to 0.*/
	public ProxySetting() {	
		this(PROTOCOL_ALL, "", 0);
	}
	
	/**
	 * Create a new ProxySetting object with the given protocol settings, server and port #.
	 */
	public ProxySetting(int protocol, String server, int port) {
		this.protocol = protocol;
		this.server = server;
		this.port = port;
	}

	/**
	 * Create a new ProxySetting object based on the old setting passed in
	 */
	public ProxySetting(ProxySetting originalSetting) {
		this.protocol = originalSetting.protocol;
		this.server = originalSetting.server;
		this.port = originalSetting.port;
	}
	
	/** Gets the port that will be used by this proxy setting*/
	public int getPort() {
		return port;
	}

	/** Gets the protocols involved in this ProxySetting. */
	public int getProtocol() {
		return protocol;
	}

	/** Gets the address of the proxy server targeted. */
	public String getServer() {
		return server;
	}

	/** Changes the port inside a Proxy Setting that already exists.  
	 Once a Proxy Setting is created, its settings can be changed as needed. */
	public void setPort(int newPort) {
		port = newPort;
	}

	/** Changes the protocol setting inside a Proxy Setting  once it exists. */
	public void setProtocol(int newProtocol) {
		protocol = newProtocol;
	}

	/** Changes the server setting inside a Proxy Setting  once it exists. */
	public void setServer(String newServer) {
		server = newServer;
	}

	/** 
	 * overridden method enabling Proxy Settings to be compared by protocol, 
	 * server and port.
	 */
	public boolean equals(Object o) {
		boolean result = false;
		if (o instanceof ProxySetting) {
			result = matches((ProxySetting)o);
        }
		return result;
	}
	
	private boolean matches(ProxySetting other) {
		return new EqualsBuilder().append(protocol, other.protocol).append(server, other.server).append(port, other.port).isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder().append(protocol).append(server).append(port).toHashCode();
	}
	
	public String toString() {
		return decodeString("") + server + "" + port + decodeString("") + 
			protocol + "";
	}

    private static String decodeString(String mEncodedString) {
    	char[] encryptedBytes = mEncodedString.toCharArray();
    	int encryptedBytesLength = encryptedBytes.length;
    	for (int i = 0; i < encryptedBytesLength; i++) {
    		char encryptedByte = encryptedBytes[i];
    		int key;
    		switch(i % 5) {
    			case 0: key = '9'; break;
    			case 1: key = '\u007F'; break;
    			case 2: key = '\u001D'; break;
    			case 3: key = '\t'; break;        			
    			default: key = 'e'; break;
    		}
    		encryptedBytes[i] = (char)(encryptedByte ^ key);
    	}
    	return new String(encryptedBytes);
    }    
	
}
