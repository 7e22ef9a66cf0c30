package com.melralix.server.applet2;

import com.melralix.server.applet2.a.AppletComponentHolder;

import java.awt.Component;

/**
 * Where a plug-in instance's applet is shown, and who hears of it.
 */
interface AppletContainer
{
  /**
   * Adds the component that displays the applet; removeComponent is the counterpart.
   */
  void addComponent(Component component);

  void removeComponent(Component component);

  /**
   * The applet is about to be initialized and started.
   */
  void attach(AppletComponentHolder applet);

  /**
   * The applet has been initialized and started.
   */
  void detach(AppletComponentHolder applet);
}
