/*
 * Checks that one Swing key release becomes both the Windows message and the X11 key data that the
 * two builders make from it.
 */
package com.melralix.server.event;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.melralix.server.event.windows.WindowsKeyDataBuilder;
import com.melralix.server.event.xlib.XlibKeyDataBuilder;
import com.melralix.server.keys.CacheKey;
import com.melralix.server.keys.xlib.XlibKeyInfo;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class KeyDataTest {

    /** A released Ctrl+Shift+A as KeyEventTask hands it on: a WM_KEYUP message, and an X11 event with its state. */
    @Test
    void keyReleaseBecomesTheWindowsAndX11KeyData() {
        KeyEvent release = new KeyEvent(new JPanel(), KeyEvent.KEY_RELEASED, 1234L,
                InputEvent.SHIFT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_A, 'A');
        // The second argument, 20, goes to both builders alike, and nothing here asserts its
        // effect.
        CacheKey message = new WindowsKeyDataBuilder().build(release, 20);
        assertEquals(0x101, message.getHash());
        // getTime carries the key code VK_A here, not a time, and getCount carries the flags word.
        assertEquals(KeyEvent.VK_A, message.getTime());
        assertEquals(0xC0000001L, message.getCount());
        XlibKeyInfo x11 = new XlibKeyDataBuilder().build(release, 20);
        assertEquals(1 | 4, x11.getState());
        // The X11 data keeps the event's own timestamp, 1234. Its state sets bits 1 and 4 for the
        // Shift and Ctrl held in the event.
        assertEquals(1234L, x11.getTime());
    }
}
