/*
 * Runnable that passes one key event to NativeMozillaLibrary.dispatchOsxKeyEvent. It sends the
 * char, code and modifiers stored at construction, the pointer and key mode read from the
 * KeyEventTask when run, and the OsxKeyInfo's key code, modifier flags, characters, unmodified
 * characters, repeat and timestamp.
 */
package com.melralix.server;

import com.melralix.server.keys.osx.OsxKeyInfo;

class OsxKeyEventTask implements Runnable
{

    public void run()
    {
        // All the OsxKeyInfo getters are read only when the task runs, so the info object must be
        // non-null and hold its final values by then.
        NativeMozillaLibrary.dispatchOsxKeyEvent(KeyEventTask.getPointer(this.browser), this.keyChar, this.keyCode, KeyEventTask.getKeyMode(this.browser), this.modifiers, this.osxKeyInfo.getKeyCode(), this.osxKeyInfo.getModifierFlags(), this.osxKeyInfo.getCharacters(), this.osxKeyInfo.getUnmodifiedCharacters(), this.osxKeyInfo.getRepeat(), this.osxKeyInfo.getTimestamp());
    }

    OsxKeyEventTask(KeyEventTask browser, char c, int i, int j, OsxKeyInfo info)
    {
        this.browser = browser;
        this.keyChar = c;
        this.keyCode = i;
        this.modifiers = j;
        this.osxKeyInfo = info;
    }

    private final char keyChar;
    private final int keyCode;
    private final int modifiers;
    private final OsxKeyInfo osxKeyInfo;
    private final KeyEventTask browser;
}
