/*
 * A page key event built on AWT's KeyEvent. It is stamped with the time at which it is
 * constructed.
 */
package com.melralix.swing.event;

import java.awt.Component;

/**
 * A key event in the page.
 */
public class KeyEvent extends java.awt.event.KeyEvent {

    public KeyEvent(Component source, int id, int modifiers, int keyCode, char keyChar) {
        super(source, id, System.currentTimeMillis(), modifiers, keyCode, keyChar);
    }
}
