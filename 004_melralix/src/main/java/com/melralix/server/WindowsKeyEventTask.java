package com.melralix.server;

import com.melralix.server.keys.windows.WindowsKeyInfo;

class WindowsKeyEventTask implements Runnable
{

    public void run()
    {
        NativeMozillaLibrary.dispatchWindowsKeyEvent(KeyEventTask.getPointer(this.browser), this.keyChar, this.keyCode, KeyEventTask.getKeyMode(this.browser), this.modifiers, this.windowsKeyInfo.getMessage(), this.windowsKeyInfo.getWParam(), this.windowsKeyInfo.getLParam());
    }

    WindowsKeyEventTask(KeyEventTask browser, char c, int i, int j, WindowsKeyInfo info)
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
    private final WindowsKeyInfo windowsKeyInfo;
    private final KeyEventTask browser;
}
