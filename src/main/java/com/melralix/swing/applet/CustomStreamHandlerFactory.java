/*
 * Supplies URL stream handlers chosen by protocol name and keeps a per-domain cookie map.
 * createURLStreamHandler gives the cookie-aware handler this factory itself, so cookies set
 * through setCookieForDomain live in the same instance that the handler receives.
 */
package com.melralix.swing.applet;

import com.melralix.server.applet2.b.CookieHttpHandler;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.util.HashMap;

/**
 * This class allows for custom URLStreamHandlers.  It also allows
 * for url-specific cookies via the <code>setCookieForDomain( domain, cookie )</code>
 * method.
 * <p>
 * See CookieStreamHandler for example.
 */
public class CustomStreamHandlerFactory implements URLStreamHandlerFactory
{
	/**
	 * Raw map from domain string to cookie string; keys match only by exact equals, with no case
	 * folding.
	 */
	HashMap cookieMap = new HashMap();
	public static int handlerCount;
	
	public String getCookieForDomain ( String domain )
	{
		// Returns null when no cookie was stored for the domain.
		return (String) this.cookieMap.get( domain );
	}
	public void setCookieForDomain ( String domain, String cookie )
	{
		// A second call with the same domain replaces the earlier cookie.
		this.cookieMap.put( domain, cookie );
	}

	@Override
	public URLStreamHandler createURLStreamHandler( String protocol)
	{
		// Names are compared ignoring case, and the first matching branch wins.
		if ( unscramble("").equalsIgnoreCase(protocol) ) {
			return new sun.net.www.protocol.jar.Handler();
		}
		else if ( unscramble("").equalsIgnoreCase(protocol) ) {
			// The handler is given this factory, which holds the cookie map.
			return new CookieHttpHandler (this);
		}
		else if ( unscramble("").equalsIgnoreCase(protocol) ) {
			return new sun.net.www.protocol.file.Handler();
		}
		else if ( unscramble("").equalsIgnoreCase(protocol) ) {
			return new sun.net.www.protocol.ftp.Handler();
		}

        // Returning null tells java.net.URL to fall back to its default handler lookup for that
        // protocol.
        return null;
	}
	private static String unscramble(String scrambled)
	{
		char[] temp = scrambled.toCharArray();
		int length = temp.length;
		for (int i = 0; i < length ; i++)
		{
			int mod = i % 5;
			int value = 50; // 2
			if (mod == 0)
			{
				value = 55;  // 7
			}
			else if (mod == 1)
			{
				value = 80; // P
			}
			else if (mod == 2)
			{
				value = 79; // O
			}
			else if (mod == 3)
			{
				value = 42; // *
			}
			else if (mod == 4)
			{
				value = 50; // 2
			}
			// do xOR
			temp[i] = (char) (((int) temp[i]) ^ value);
		}
		return new String(temp); 
	}
}
