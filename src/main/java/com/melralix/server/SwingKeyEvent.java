/*
 * Task that forwards an AWT key event, with a key type supplied by the caller, to the native
 * library for the window identified by pluginId.
 */
package com.melralix.server;

import com.melralix.server.pointer.SwingWindowPointer;
import java.awt.event.KeyEvent;

public class SwingKeyEvent extends BrowserTask {
  KeyEvent keyEvent;

  int keyType;

  int pluginId;

  public SwingKeyEvent(MozillaBrowserCanvas canvas, int pluginId, int keyType, KeyEvent keyEvent) {
    super(canvas);
    this.keyType = keyType;
    this.pluginId = pluginId;
    this.keyEvent = keyEvent;
  }

  public boolean execute() {
    // Only the event's char, code and modifiers are taken from it.
    NativeMozillaLibrary.dispatchKeyEvent(new SwingWindowPointer(pluginId), keyEvent.getKeyChar(), keyEvent.getKeyCode(), keyType, keyEvent
        .getModifiers());
    return false;
  }

}
