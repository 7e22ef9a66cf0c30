package com.melralix.server;

import java.awt.image.BufferedImage;

class MakeImageUrlTask extends CanvasTask2
{

    public MakeImageUrlTask(MozillaBrowserCanvas browserCanvas, int type, BufferedImage image)
    {
        super(browserCanvas);
        size = type;
        img = image;
    }

    public boolean task(TaskContext context)
    {
        int nMozPointer = canvas.getMozPointer();
        boolean flag = (nMozPointer & 1) != 0;
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (nMozPointer != 0) {
                NativeMozillaLibrary.makeImageUrl(canvas.getMozPointer(), size, img);
                flag = false;
            } else {
                flag = true;
            }
        }

        return flag;
    }

    protected int size;
    protected BufferedImage img;
}
