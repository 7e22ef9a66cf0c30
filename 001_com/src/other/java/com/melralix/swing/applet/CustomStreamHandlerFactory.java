/*
 * Supplies URL stream handlers by protocol name and keeps a per-domain cookie map that the HTTP
 * handler it creates can reach through the factory passed to its constructor.
 * createURLStreamHandler compares the requested protocol, ignoring case, against four decoded
 * strings in turn and returns a handler for the first match. It returns null when nothing matches,
 * so java.net.URL falls back to its default lookup. While the static bypassChecks flag is true,
 * only the fourth comparison can still produce a handler.
 */
package com.melralix.swing.applet;

import com.melralix.server.applet.http.HttpHandler;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.util.HashMap;

import sun.net.www.protocol.jar.Handler;

public class CustomStreamHandlerFactory
  implements URLStreamHandlerFactory
{
  /**
   * A later put for the same domain replaces the earlier cookie, and an unknown domain reads back
   * as null.
   */
  HashMap cookiesByDomain = new HashMap();
  public static boolean bypassChecks = false;
  public String getCookieForDomain(String domain)
  {
    return (String)this.cookiesByDomain.get(domain);
  }
  public void setCookieForDomain(String domain, String cookie) {
    this.cookiesByDomain.put(domain, cookie);
  }
  public URLStreamHandler createURLStreamHandler(String protocol) {
    boolean bypass = bypassChecks;

    boolean matches = decode("").equalsIgnoreCase(protocol);
    if ((!bypass) && 
      (matches)) {
      return new Handler();
    }
    matches = decode("").equalsIgnoreCase(protocol);
    if ((!bypass) && 
      (matches)) {
      return new HttpHandler(this);
    }
    matches = decode("").equalsIgnoreCase(protocol);
    if ((!bypass) && 
      (matches)) {
      return new sun.net.www.protocol.file.Handler();
    }
    matches = decode("").equalsIgnoreCase(protocol);
    if (matches) {
      return new sun.net.www.protocol.ftp.Handler();
    }
    return null;
  }
  // XORs each character with a repeating five-character key.
  private static String decode(String text) {
    char[] chars = text.toCharArray();
    for (int i = 0; i < chars.length; i++)
      chars[i] = (char)
        (chars[i] ^ 
        ">\b\021W;".charAt(i % 5));
    return new String(chars);
  }
}
