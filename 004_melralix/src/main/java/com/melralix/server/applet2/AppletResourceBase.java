package com.melralix.server.applet2;

import com.melralix.server.util.MonitorGuarded;

class AppletResourceBase
  extends MonitorGuarded
{
  private final AppletSession session;
  
  AppletResourceBase(AppletSession session)
  {
    super();
    this.session = session;
  }
}
