package com.melralix.server;

class CopyTask extends CanvasTask2
{

    public CopyTask(MozillaBrowserCanvas browserCanvas)
    {
        super(browserCanvas);
    }

    public boolean task(TaskContext context)
    {
        int nMozPointer = canvas.getMozPointer();
        boolean flag = (nMozPointer & 1) != 0;
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (nMozPointer != 0) {
                NativeMozillaLibrary.copy(canvas.getMozPointer());
                flag = false;
            } else {
                flag = true;
            }
        }

        return flag;
    }

}
