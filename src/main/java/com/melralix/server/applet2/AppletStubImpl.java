package com.melralix.server.applet2;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;

/**
 * The stub of a plug-in instance's applet: active between its start and its stop.
 */
class AppletStubImpl
  implements AppletStub
{
  private final AppletDescriptor descriptor;
  private final AppletContext context;
  /**
   * Starts false. It is set true after the applet's start, and false when the session stops.
   */
  private volatile boolean active;

  AppletStubImpl(AppletDescriptor descriptor, AppletContext context)
  {
    this.descriptor = descriptor;
    this.context = context;
  }

  public boolean isActive()
  {
    return this.active;
  }

  public void setActive(boolean active)
  {
    this.active = active;
  }

  /**
   * The page's base URL.
   */
  public URL getDocumentBase()
  {
    return this.descriptor.getCodeBaseUrl();
  }

  /**
   * Where the applet's classes are loaded from, as the instance's class loader does.
   */
  public URL getCodeBase()
  {
    return this.descriptor.getDocumentUrl();
  }

  public String getParameter(String name)
  {
    return this.descriptor.getParameter(name);
  }

  public AppletContext getAppletContext()
  {
    return this.context;
  }

  /**
   * The page gives the plug-in its size; the applet is sized to it.
   */
  public void appletResize(int width, int height) {}
}
