package com.melralix.server;

import javax.swing.SwingUtilities;

class GetCookieTask extends CanvasTask
{

    public GetCookieTask(MozillaBrowserCanvas browserCanvas, String url)
    {
        super(browserCanvas);
        cookieUrl = url;
    }

    public boolean task(TaskContext context)
    {
        int nMozPointer = canvas.getMozPointer();
        boolean flag = (nMozPointer & 1) != 0;
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (nMozPointer != 0) {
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
