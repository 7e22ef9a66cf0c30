/*
 * Tells whether the current AWT app context has a PluginClassLoader as its context class loader.
 */
package com.melralix.server.applet2;

import sun.awt.AppContext;

public class AppletContextHelper
{
  private AppletContextHelper()
  {
    super();
  }
  
  public static boolean isAppletContext()
  {
    ClassLoader loader = AppContext.getAppContext().getContextClassLoader();
    return loader instanceof PluginClassLoader;
  }
}
