/*
 * Task that sends two native mouse events, one after the other, at the same point (x, y) to the
 * window identified by pluginId.
 */
package com.melralix.server;

import com.melralix.server.pointer.SwingWindowPointer;

public class SwingWindowClick extends BrowserTask {
  int pluginId;

  int x;

  int y;

  public SwingWindowClick(MozillaBrowserCanvas canvas, int pluginId, int x, int y) {
    super(canvas);
    this.pluginId = pluginId;
    this.x = x;
    this.y = y;
  }

  public boolean execute() {
    NativeMozillaLibrary.dispatchMouseEvent(new SwingWindowPointer(pluginId), x, y, 1, 1, 0, 10, false, false, false);
    // Identical to the previous call except that 20 replaces 10.
    NativeMozillaLibrary.dispatchMouseEvent(new SwingWindowPointer(pluginId), x, y, 1, 1, 0, 20, false, false, false);
    return false;
  }
}
