package com.melralix.server.event.xlib;

import com.melralix.server.keys.xlib.XlibKeyInfo;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

/**
 * Builds the X11 view of a Swing key event: its key code, the X modifier state (Shift 1,
 * Lock 2, Control 4, Mod1/Alt 8, Mod4/Meta 64) and its time.
 */
public class XlibKeyDataBuilder {

    public XlibKeyInfo build(KeyEvent event, int mode) {
        int modifiers = event.getModifiersEx();
        int state = 0;
        if ((modifiers & InputEvent.SHIFT_DOWN_MASK) != 0) state |= 1;
        // Lock is set only when the event's own key is Caps Lock. The current lock state is not
        // read.
        if (event.getKeyCode() == KeyEvent.VK_CAPS_LOCK) state |= 2;
        if ((modifiers & InputEvent.CTRL_DOWN_MASK) != 0) state |= 4;
        if ((modifiers & InputEvent.ALT_DOWN_MASK) != 0) state |= 8;
        if ((modifiers & InputEvent.META_DOWN_MASK) != 0) state |= 64;
        // getWhen is passed unchanged, in milliseconds.
        return new XlibKeyInfo(event.getKeyCode(), state, event.getWhen());
    }
}
