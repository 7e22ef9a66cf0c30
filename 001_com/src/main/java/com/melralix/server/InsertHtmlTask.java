package com.melralix.server;

class InsertHtmlTask extends CanvasTask2
{

    public InsertHtmlTask(MozillaBrowserCanvas browserCanvas, String html)
    {
        super(browserCanvas);
        this.html = html;
    }

    public boolean task(TaskContext context)
    {
        int nMozPointer = canvas.getMozPointer();
        boolean flag = (nMozPointer & 1) != 0;
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (nMozPointer != 0) {
                NativeMozillaLibrary.insertHTML(canvas.getMozPointer(), html);
                flag = false;
            } else {
                flag = true;
            }
        }

        return flag;
    }

    protected String html;
}
