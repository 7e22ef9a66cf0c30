/*
 * Runnable that holds one key event's char, code and modifiers. When run, it passes them to
 * NativeMozillaLibrary.dispatchKeyEvent along with the pointer and key mode read from its
 * KeyEventTask at that moment, not at construction.
 */
package com.melralix.server;

class KeyEventTask2 implements Runnable
{

    public void run()
    {
        NativeMozillaLibrary.dispatchKeyEvent(KeyEventTask.getPointer(this.browser), this.keyChar, this.keyCode, KeyEventTask.getKeyMode(this.browser), this.modifiers);
    }

    KeyEventTask2(KeyEventTask browser, char c, int i, int j)
    {
        this.browser = browser;
        this.keyChar = c;
        this.keyCode = i;
        this.modifiers = j;
    }

    private final char keyChar;
    private final int keyCode;
    private final int modifiers;
    private final KeyEventTask browser;
}
