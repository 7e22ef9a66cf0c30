/*
 * Runnable that passes one key event to NativeMozillaLibrary.dispatchXlibKeyEvent. It sends the
 * char, code and modifiers stored at construction, the pointer and key mode read from the
 * KeyEventTask when run, and the XlibKeyInfo's keycode, state and time.
 */
package com.melralix.server;

import com.melralix.server.keys.xlib.XlibKeyInfo;

class XlibKeyEventTask implements Runnable
{

    public void run()
    {
        // The XlibKeyInfo getters are read only when the task runs, so the info must be non-null
        // and hold its final values by then.
        NativeMozillaLibrary.dispatchXlibKeyEvent(KeyEventTask.getPointer(this.browser), this.keyChar, this.keyCode, KeyEventTask.getKeyMode(this.browser), this.modifiers, this.xlibKeyInfo.getKeycode(), this.xlibKeyInfo.getState(), this.xlibKeyInfo.getTime());
    }

    XlibKeyEventTask(KeyEventTask browser, char c, int i, int j, XlibKeyInfo info)
    {
        this.browser = browser;
        this.keyChar = c;
        this.keyCode = i;
        this.modifiers = j;
        this.xlibKeyInfo = info;
    }

    private final char keyChar;
    private final int keyCode;
    private final int modifiers;
    private final XlibKeyInfo xlibKeyInfo;
    private final KeyEventTask browser;
}
