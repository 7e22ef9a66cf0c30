/*
 * Task that reports a focus gain or loss to the native library for the window identified by
 * pluginId.
 */
package com.melralix.server;

import com.melralix.server.pointer.SwingWindowPointer;

/**
 * The swing focus event.
 */
public class SwingFocusEvent extends BrowserTask {
  boolean focusGained;

  int pluginId;

  public SwingFocusEvent(MozillaBrowserCanvas canvas, boolean focusGained, int pluginId) {
    super(canvas);
    this.focusGained = focusGained;
    this.pluginId = pluginId;
  }

  public boolean execute() {
    // The id is wrapped in a SwingWindowPointer, and the last argument is fixed at false.
    NativeMozillaLibrary.dispatchFocusEvent(new SwingWindowPointer(pluginId), focusGained, false);
    return false;
  }

}
