/*
 * Task that hands the native library an enable flag and a component for the window identified by
 * pluginId.
 */
package com.melralix.server;

import com.melralix.server.pointer.SwingWindowPointer;
import java.awt.Component;

import javax.swing.SwingUtilities;

public class SwingWindowPluginManage extends BrowserTask {
  boolean enable;

  int pluginId;

  Component component;

  public SwingWindowPluginManage(MozillaBrowserCanvas canvas, boolean enable, int pluginId, Component component) {
    super(canvas);
    this.enable = enable;
    this.pluginId = pluginId;
    this.component = component;
  }

  public boolean execute() {
    // Also passes the canvas's AWT tree lock and whether this runs on the Swing event dispatch
    // thread.
    NativeMozillaLibrary.swingWindowPluginManage(new SwingWindowPointer(pluginId), enable, component, canvas.getTreeLock(), SwingUtilities
        .isEventDispatchThread());
    return false;
  }
}
