package com.melralix.server;

class TextZoomTask extends CanvasTask2
{

    TextZoomTask(MozillaBrowserCanvas owner, MozillaBrowserCanvas target)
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
                    NativeMozillaLibrary.textZoom(canvas.getMozPointer(), 0);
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
