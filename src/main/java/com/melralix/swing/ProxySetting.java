/*
 * Holds one proxy configuration as a protocol bit mask, a server string and a port. equals and
 * hashCode both use all three fields, so changing an instance through a setter after it is put in
 * a hash collection changes its hash code.
 */
package com.melralix.swing;

import com.melralix.server.support.EqualsBuilder;
import com.melralix.server.support.HashCodeBuilder;

/**
 * Encapsulates a Proxy settings for the enabling of proxy across the mozilla-browser
 */
public class ProxySetting
{
	/**
	 * Each constant is a distinct bit, so several can be OR-ed into one mask; PROTOCOL_FTP |
	 * PROTOCOL_HTTPS is 1 | 4 = 5.
	 */
	public final static int PROTOCOL_FTP = 1;
	public final static int PROTOCOL_HTTP = 2;
	public final static int PROTOCOL_HTTPS = 4;
	public final static int PROTOCOL_SOCKS = 8;
	public final static int PROTOCOL_GOPHER = 16;
	/**
	 * Sets all five bits: 1+2+4+8+16 = 31.
	 */
	public final static int PROTOCOL_ALL = ( PROTOCOL_FTP | PROTOCOL_HTTP
			| PROTOCOL_HTTPS | PROTOCOL_SOCKS | PROTOCOL_GOPHER );

	private int protocol;
	private String server;
	private int port;

	public ProxySetting()
	{
		this( PROTOCOL_ALL, "", 0);
	}
	/**
	 * Port and server are stored without range or null checks.
	 */
	public ProxySetting ( int protocol, String server, int port )
	{
		this.protocol = protocol;
		this.server = server;
		this.port = port;
	}
	/**
	 * Throws NullPointerException when setting is null.
	 */
	public ProxySetting ( ProxySetting setting )
	{
		this.protocol = setting.protocol;
		this.server = setting.server;
		this.port = setting.port;
	}

	public int getPort()
	{
		return port;
	}

	public int getProtocol()
	{
		return protocol;
	}

	public String getServer()
	{
		return server;
	}

	public void setPort(int port)
	{
		this.port = port;
	}

	public void setProtocol(int protocol)
	{
		this.protocol = protocol;
	}

	public void setServer(String server)
	{
		this.server = server;
	}
	@Override
	public boolean equals(Object o)
	{
		if (o instanceof ProxySetting)
		{
			return isEqualTo ((ProxySetting)o);
		}
		return false;
	}
	private boolean isEqualTo(ProxySetting other)
	{
		return new EqualsBuilder()
		.append(protocol, other.protocol)
		.append(server, other.server)
		.append(port, other.port)
		.isEqual();
	}
	@Override
	public int hashCode()
	{
		return new HashCodeBuilder()
		.append(protocol)
		.append(server)
		.append(port)
		.toHashCode();
	}
	@Override
	public String toString()
	{
		return unscramble("") + server + "" + port + 
			unscramble("") + protocol + "";
	}
	/**
	 * XORs each character with a key picked by its index modulo 5, so the keys repeat every five
	 * characters; index 7 gives 7 % 5 = 2 and key 108. Running the output through again restores
	 * the input.
	 */
	private static String unscramble(String scrambled)
	{
		char[] temp = scrambled.toCharArray();
		int length = temp.length;
		for (int i = 0; i < length ; i++)
		{
			int mod = i % 5;
			int val = 4;
			if (mod == 0)
			{
				val = 1;
			}
			else if (mod == 1)
			{
				val = 17;
			}
			else if (mod == 2)
			{
				val = 108;
			}
			else if (mod == 3)
			{
				val = 2;
			}
			else if (mod == 4)
			{
				val = 4;
			}
			temp[i] = (char) (((int) temp[i]) ^ val);
		}
		return new String(temp); 
	}
}
