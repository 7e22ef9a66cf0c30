package com.melralix.server;

class LoadUrlWithPostTask extends CanvasTask2
{

    public LoadUrlWithPostTask(MozillaBrowserCanvas browserCanvas, int dwFlags, String strURL, byte postData[], String targetFrameName, String headers)
    {
        super(browserCanvas);
        NavConstants = dwFlags;
        this.strURL = strURL;
        POSTData = postData;
        TargetFrameName = targetFrameName;
        Headers = headers;
    }

    public boolean task(TaskContext context)
    {
        int nMozPointer = canvas.getMozPointer();
        boolean flag = (nMozPointer & 1) != 0;
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (nMozPointer != 0) {
                NativeMozillaLibrary.loadURLWithPost(canvas.getMozPointer(), NavConstants, strURL, POSTData, TargetFrameName, Headers);
                flag = false;
            } else {
                flag = true;
            }
        }

        return flag;
    }

    protected int NavConstants;
    protected String strURL;
    protected byte POSTData[];
    protected String TargetFrameName;
    protected String Headers;
}
