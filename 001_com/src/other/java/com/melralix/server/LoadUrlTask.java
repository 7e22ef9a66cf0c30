/*
 * Asks the native library to load a stored URL into the canvas's browser, using the canvas's
 * Mozilla pointer. The constructor keeps the URL. task() returns false once the load has been
 * handed to the native call, and true while the pointer is still zero.
 */
package com.melralix.server;

class LoadUrlTask extends CanvasTask2
{

    public LoadUrlTask(MozillaBrowserCanvas browserCanvas, String strURL)
    {
        super(browserCanvas);
        boolean flag = MozillaBrowserCanvas.forceSerialDispatch;

        // A null URL is rejected.
        if (!flag)
        {
            if (strURL != null)
            {
                url = strURL;
                return;
            }
        }
        throw new NullPointerException();
    }

    public boolean task(TaskContext context)
    {
        // The pointer is read here and again for the call; zero means no native browser exists
        // yet.
        int nMozPointer = canvas.getMozPointer();
        boolean flag = (nMozPointer & 1) != 0;
        if (!MozillaBrowserCanvas.forceSerialDispatch) {
            if (nMozPointer != 0) {
                NativeMozillaLibrary.loadURL(canvas.getMozPointer(), url);
                flag = false;
            } else {
                flag = true;
            }
        }

        return flag;
    }

    protected String url;
}
