package com.melralix.server.applet;

import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.util.Properties;

public class CustomAuthenticateProxy
  extends Authenticator
{
  String username;
  String password;
  String proxyHost;
  int proxyPort;
  
  public CustomAuthenticateProxy(String username, String password)
  {
    this.username = username;
    this.password = password;
  }
  
  public CustomAuthenticateProxy(String username, String password, String proxyHost, int proxyPort)
  {
    Properties props = System.getProperties();
    props.put(decrypt(""), proxyHost);
    props.put(decrypt(""), new Integer(proxyPort).toString());
    this.username = username;
    this.password = password;
    this.proxyHost = proxyHost;
    this.proxyPort = proxyPort;
  }
  
  protected PasswordAuthentication getPasswordAuthentication()
  {
    // only the proxy (the one given, where one is) gets the credentials
    if (getRequestorType() != RequestorType.PROXY || this.proxyHost != null
        && (!this.proxyHost.equalsIgnoreCase(getRequestingHost()) || this.proxyPort != getRequestingPort())) {
      return null;
    }
    return new PasswordAuthentication(this.username, this.password.toCharArray());
  }
  
  // XOR-decodes an obfuscated string literal
  private static String decrypt(String password)
  {
    char[] chars = password.toCharArray();
    int length = chars.length;
    for (int k = 0; k < length; k++)
    {
      char charSave = chars[k];
      int key;
      switch (k % 5)
      {
      case 0: 
        key = 49;
        break;
      case 1: 
        key = 68;
        break;
      case 2: 
        key = 121;
        break;
      case 3: 
        key = 65;
        break;
      default: 
        key = 111;
      }
      chars[k] = ((char)(charSave ^ key));
    }
    return new String(chars);
  }
}
