/*
 * Passes an image and an int to the native makeImageUrl call. The canvas pointer only decides
 * whether the call happens, and no result is stored on the task. execute() returns false after the
 * call and true when the pointer is null.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

import java.awt.image.BufferedImage;

class MakeImageUrlTask extends CanvasTask
{

    public MakeImageUrlTask(MozillaBrowserCanvas browserCanvas, int type, BufferedImage image)
    {
        super(browserCanvas);
        // The constructor's type argument is stored in the size field, and that value is what the
        // native call receives.
        size = type;
        img = image;
    }

    public boolean execute()
    {
        MozillaPointer nMozPointer = canvas.getNativePointer();
        boolean flag = (nMozPointer.getValue() & 1) != 0;
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (nMozPointer.isNotNull()) {
                NativeMozillaLibrary.makeImageUrl(size, img);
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
