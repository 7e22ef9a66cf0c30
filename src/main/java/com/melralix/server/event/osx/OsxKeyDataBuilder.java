package com.melralix.server.event.osx;

import com.melralix.server.keys.osx.OsxKeyInfo;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

/**
 * Builds the Mac OS X view of a Swing key event: key code, the modifier flags (Shift 1 << 17,
 * Control 1 << 18, Option 1 << 19, Command 1 << 20), the character typed and its time in seconds.
 */
public class OsxKeyDataBuilder {

    public OsxKeyInfo build(KeyEvent event, int mode) {
        int modifiers = event.getModifiersEx();
        int flags = 0;
        if ((modifiers & InputEvent.SHIFT_DOWN_MASK) != 0) flags |= 1 << 17;
        if ((modifiers & InputEvent.CTRL_DOWN_MASK) != 0) flags |= 1 << 18;
        if ((modifiers & InputEvent.ALT_DOWN_MASK) != 0) flags |= 1 << 19;
        if ((modifiers & InputEvent.META_DOWN_MASK) != 0) flags |= 1 << 20;
        char c = event.getKeyChar();
        // CHAR_UNDEFINED, as on presses of non-character keys, becomes an empty string. The same
        // string fills both character arguments.
        String characters = c == KeyEvent.CHAR_UNDEFINED ? "" : String.valueOf(c);
        // getWhen is in milliseconds, so dividing by 1000.0 gives seconds. For example, 1500
        // becomes 1.5.
        return new OsxKeyInfo(event.getKeyCode(), flags, characters, characters, false,
                event.getWhen() / 1000.0);
    }
}
