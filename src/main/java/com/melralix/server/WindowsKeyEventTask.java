/*
 * Runnable that passes one key event to NativeMozillaLibrary.dispatchWindowsKeyEvent. It sends the
 * char, code and modifiers stored at construction, the pointer and key mode read from the
 * KeyEventTask when run, and the hash, time and count of its CacheKey.
 */
package com.melralix.server;

import com.melralix.server.keys.CacheKey;

class WindowsKeyEventTask implements Runnable
{

    public void run()
    {
        // The CacheKey getters are read only when the task runs, so the key must be non-null and
        // hold its final values by then.
        NativeMozillaLibrary.dispatchWindowsKeyEvent(KeyEventTask.getPointer(this.browser), this.keyChar, this.keyCode, KeyEventTask.getKeyMode(this.browser), this.modifiers, this.windowsKeyInfo.getHash(), this.windowsKeyInfo.getTime(), this.windowsKeyInfo.getCount());
    }

    WindowsKeyEventTask(KeyEventTask browser, char c, int i, int j, CacheKey info)
    {
        this.browser = browser;
        this.keyChar = c;
        this.keyCode = i;
        this.modifiers = j;
        this.windowsKeyInfo = info;
    }

    private final char keyChar;
    private final int keyCode;
    private final int modifiers;
    private final CacheKey windowsKeyInfo;
    private final KeyEventTask browser;
}
