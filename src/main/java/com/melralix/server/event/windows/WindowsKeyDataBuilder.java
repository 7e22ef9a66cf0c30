package com.melralix.server.event.windows;

import com.melralix.server.keys.CacheKey;

import java.awt.event.KeyEvent;

/**
 * Builds the Windows message of a Swing key event: WM_KEYDOWN, WM_KEYUP or WM_CHAR by the
 * event's kind (10 pressed, 20 released, 30 typed), the virtual key (or the character) as
 * wParam, and the repeat count with, on release, the previous-state and transition bits as lParam.
 */
public class WindowsKeyDataBuilder {
    private static final int WM_KEYDOWN = 0x100;
    private static final int WM_KEYUP = 0x101;
    private static final int WM_CHAR = 0x102;

    public CacheKey build(KeyEvent event, int mode) {
        // Any mode other than 30 or 20 is built as a key press.
        if (mode == 30) {
            // For typed events, wParam is the character rather than the key code.
            return new CacheKey(WM_CHAR, event.getKeyChar(), 1L);
        }
        if (mode == 20) {
            // 3L << 30 sets bits 30 and 31, giving 0xC0000000. OR'd with a repeat count of 1,
            // lParam is 0xC0000001.
            return new CacheKey(WM_KEYUP, event.getKeyCode(), 1L | 3L << 30);
        }
        return new CacheKey(WM_KEYDOWN, event.getKeyCode(), 1L);
    }
}
