/*
 * Inserts an HTML fragment into the canvas's native browser. execute() returns false after the
 * call and true when the pointer is null, so the caller can retry later.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

class InsertHtmlTask extends CanvasTask
{

    public InsertHtmlTask(MozillaBrowserCanvas browserCanvas, String html)
    {
        super(browserCanvas);
        // The fragment is passed to the native call unchanged.
        this.html = html;
    }

    public boolean execute()
    {
        MozillaPointer nMozPointer = canvas.getNativePointer();
        boolean flag = (nMozPointer.getValue() & 1) != 0;
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (nMozPointer.isNotNull()) {
                NativeMozillaLibrary.insertHTML(canvas.getNativePointer(), html);
                flag = false;
            } else {
                flag = true;
            }
        }

        return flag;
    }

    protected String html;
}
