/*
 * Receives the page's key-down, key-up and key-press events.
 */
package com.melralix.swing.event;

import java.util.EventListener;

public interface KeyListener extends EventListener {
    void onKeyDown(KeyEvent event);

    void onKeyUp(KeyEvent event);

    void onKeyPress(KeyEvent event);
}
