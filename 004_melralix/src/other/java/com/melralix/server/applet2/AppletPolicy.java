/*
 * Installs a security policy that gives AllPermission to any protection domain whose class loader
 * is not an AppletSandboxClassLoader, and adds a fixed set of property permissions to every
 * domain. Constructing it first calls the sandbox loader's static hook, so that class is
 * initialized before any policy check runs. Queries by code source get an empty set, so all grants
 * come through the domain overload.
 */
package com.melralix.server.applet2;

import com.melralix.server.MozillaBrowserCanvas;

import java.security.AllPermission;
import java.security.CodeSource;
import java.security.PermissionCollection;
import java.security.Permissions;
import java.security.Policy;
import java.security.ProtectionDomain;
import java.util.PropertyPermission;

class AppletPolicy
  extends Policy
{
  public AppletPolicy()
  {
    initPolicy();
  }
  
  /**
   * Always returns a fresh, empty collection, so grants come only from the domain-based overload.
   */
  public PermissionCollection getPermissions(CodeSource source)
  {
    return new Permissions();
  }
  
  public PermissionCollection getPermissions(ProtectionDomain domain)
  {
    int flag = AppletThreadFactory.flowFlag;
    // Starts from the base policy's grants for the domain, then adds to that same collection.
    PermissionCollection permissions = super.getPermissions(domain);
    // Only code loaded outside the applet sandbox is fully trusted
    if (!(domain.getClassLoader() instanceof AppletSandboxClassLoader)) {
      permissions.add(new AllPermission());
    }
    // Each entry names a system property that receives the same action string on the next grant.
    String[] properties = { decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("") };
    int i = 0;
    int j = properties.length;
    for (;;)
    {
      if (i >= j) {
        break;
      }
      String property = properties[i];
      permissions.add(new PropertyPermission(property, decode("")));
      i++;
      // When flowFlag is non-zero, only the first property is granted and
      // MozillaBrowserCanvas.debugMode is incremented once.
      if (flag != 0) {
        int counter = MozillaBrowserCanvas.debugMode;
        counter++;
        MozillaBrowserCanvas.debugMode = counter;
        break;
      }
    }
    return permissions;
  }
  
  /**
   * Nothing is cached between calls, so there is nothing to reload.
   */
  public void refresh() {}
  
  private static void initPolicy()
  {
    AppletSandboxClassLoader.initialize();
  }
  
  // Reverses the five-key XOR applied to string literals
  private static String decode(String encoded)
  {
    // The key is picked by index modulo 5, so index 7 uses key 45 and index 10 uses key 59 again;
    // running the same pass twice gives back the input.
    char[] chars = encoded.toCharArray();
    
    int i = 0;
    for (int j = chars.length; i < j; i++)
    {
      char c = chars[i];
      int k;
      switch (i % 5)
      {
      case 0: 
        k = 59;
        break;
      case 1: 
        k = 99;
        break;
      case 2: 
        k = 45;
        break;
      case 3: 
        k = 5;
        break;
      default: 
        k = 51;
      }
      chars[i] = ((char)(c ^ k));
    }
    return new String(chars);
  }
}
