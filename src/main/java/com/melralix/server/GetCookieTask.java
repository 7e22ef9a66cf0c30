/*
 * Looks up the cookie string for a URL through the native library and stores it as the task
 * result. When the pointer is null, the result is an empty string and execute() still returns
 * false.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

import javax.swing.SwingUtilities;

class GetCookieTask extends CanvasTask
{

    public GetCookieTask(MozillaBrowserCanvas browserCanvas, String url)
    {
        super(browserCanvas);
        cookieUrl = url;
    }

    public boolean execute()
    {
        MozillaPointer nMozPointer = canvas.getNativePointer();
        boolean flag = (nMozPointer.getValue() & 1) != 0;
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (nMozPointer.isNotNull()) {
                // The tree lock and the event-thread check are passed along with the URL.
                String retVal = NativeMozillaLibrary.getCookie(cookieUrl,
                        canvas.getTreeLock(),
                        SwingUtilities.isEventDispatchThread());
                setResult(retVal);
                flag = false;
            } else {
                setResult("");
                flag = false;
            }
        }

        return flag;
    }

    String cookieUrl;
}
