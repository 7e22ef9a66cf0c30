/*
 * Starts a navigation with POST data through the native library. The flags, URL, body, target
 * frame name and headers are stored by the constructor and passed unchanged to loadURLWithPost.
 * execute() returns false after the call and true when the pointer is null.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

class LoadUrlWithPostTask extends CanvasTask
{

    public LoadUrlWithPostTask(MozillaBrowserCanvas browserCanvas, int dwFlags, String strURL, byte postData[], String targetFrameName, String headers)
    {
        super(browserCanvas);
        NavConstants = dwFlags;
        this.strURL = strURL;
        // Keeps the caller's array reference, so changes made to that array before execute() runs
        // reach the native call.
        POSTData = postData;
        TargetFrameName = targetFrameName;
        Headers = headers;
    }

    public boolean execute()
    {
        MozillaPointer nMozPointer = canvas.getNativePointer();
        boolean flag = (nMozPointer.getValue() & 1) != 0;
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (nMozPointer.isNotNull()) {
                NativeMozillaLibrary.loadURLWithPost(canvas.getNativePointer(), NavConstants, strURL, POSTData, TargetFrameName, Headers);
                flag = false;
            } else {
                flag = true;
            }
        }

        return flag;
    }

    /**
     * Holds the dwFlags value from the constructor.
     */
    protected int NavConstants;
    protected String strURL;
    protected byte POSTData[];
    protected String TargetFrameName;
    protected String Headers;
}
