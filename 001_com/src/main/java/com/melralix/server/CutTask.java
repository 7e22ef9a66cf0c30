package com.melralix.server;

class CutTask extends CanvasTask2
{

    public CutTask(MozillaBrowserCanvas browserCanvas)
    {
        super(browserCanvas);
    }

    public boolean task(TaskContext context)
    {
        int nMozPointer = canvas.getMozPointer();
        boolean flag = (nMozPointer & 1) != 0;
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (nMozPointer != 0) {
                NativeMozillaLibrary.cut(canvas.getMozPointer());
                flag = false;
            } else {
                flag = true;
            }
        }

        return flag;
    }

}
