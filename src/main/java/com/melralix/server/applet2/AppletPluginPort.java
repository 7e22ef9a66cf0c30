/*
 * Gives applet code three outlets into the host: components go into a SwingWindow,
 * component-holder events go to an AppletEventTarget, and the PluginContext is passed on to
 * ScriptEngineBridge.create. It only forwards calls and keeps no state beyond these references.
 */
package com.melralix.server.applet2;

import com.melralix.server.PluginContext;
import com.melralix.server.applet2.a.AppletComponentHolder;
import com.melralix.server.applet2.a.AppletEventTarget;
import com.melralix.server.swing.SwingWindow;

import java.awt.Component;

public class AppletPluginPort
{
  private final SwingWindow window;
  private final AppletEventTarget eventSink;
  private final PluginContext context;
  
  public AppletPluginPort(SwingWindow window, AppletEventTarget eventSink, PluginContext context)
  {
    this.window = window;
    this.eventSink = eventSink;
    this.context = context;
  }
  
  public void addComponent(Component component)
  {
    this.window.add(component);
  }
  
  public void removeComponent(Component component)
  {
    this.window.remove(component);
  }
  
  public void forwardEvent(AppletComponentHolder event)
  {
    this.eventSink.fireEvent(event);
  }
  
  public PluginContext getContext()
  {
    return this.context;
  }
}
