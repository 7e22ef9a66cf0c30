/*
 * An empty KeyListener; subclasses override only the key callbacks they need.
 */
package com.melralix.swing.event;

public class KeyAdapter implements KeyListener {
    public void onKeyDown(KeyEvent event) {
    }

    public void onKeyUp(KeyEvent event) {
    }

    public void onKeyPress(KeyEvent event) {
    }
}
