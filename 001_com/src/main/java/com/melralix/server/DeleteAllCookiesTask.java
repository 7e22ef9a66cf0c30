package com.melralix.server;

class DeleteAllCookiesTask extends CanvasTask2
{

    DeleteAllCookiesTask(MozillaBrowserCanvas owner, MozillaBrowserCanvas target)
    {
        super(target);
        browserCanvas = owner;
    }

    public boolean task(TaskContext context)
    {
        int nMozPointer = canvas.getMozPointer();
        boolean flag = (nMozPointer & 1) != 0;
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (nMozPointer != 0) {
                try
                {
                    NativeMozillaLibrary.deleteAllCookies();
                }
                catch (UnsatisfiedLinkError e) { }
                flag = false;
            } else {
                flag = true;
            }
        }

        return flag;
    }

    private final MozillaBrowserCanvas browserCanvas;
}
