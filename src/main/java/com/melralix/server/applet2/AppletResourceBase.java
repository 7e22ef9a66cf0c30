/*
 * Base class that ties a MonitorGuarded resource to the AppletRunner session it belongs to.
 */
package com.melralix.server.applet2;

import com.melralix.server.util.MonitorGuarded;

class AppletResourceBase
  extends MonitorGuarded
{
  private final AppletRunner session;
  
  AppletResourceBase(AppletRunner session)
  {
    super();
    this.session = session;
  }
}
