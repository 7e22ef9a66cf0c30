/*
 * Fetches the page title of the canvas's native browser and stores it as the task result, or an
 * empty string when there is no pointer. doTask() chooses how to run: when NativeInit reports
 * pending work, the task is wrapped in ReturnValueOnMozThread with the tree lock and handed to the
 * Mozilla thread.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

import javax.swing.SwingUtilities;

class GetTitleTask extends CanvasTask
{

    public GetTitleTask(MozillaBrowserCanvas browserCanvas)
    {
        super(browserCanvas);
    }

    public boolean execute()
    {
        MozillaPointer nMozPointer = canvas.getNativePointer();
        boolean flag = (nMozPointer.getValue() & 1) != 0;
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (nMozPointer.isNotNull()) {
                String retVal = NativeMozillaLibrary.getTitle(canvas.getNativePointer(),
                        canvas.getTreeLock(),
                        SwingUtilities.isEventDispatchThread());
                setResult(retVal);
                flag = false;
            } else {
                setResult("");
                flag = false;
            }
        }

        return flag;
    }

    public void doTask()
    {
        boolean flag = (MozillaBrowserCanvas.debugMode != 0);
        boolean treeLocked = NativeInit.hasPendingWork();

        // Nothing runs at all when debugMode is nonzero.
        if (!flag) {
            if (treeLocked)
            {
                NativeMozillaLibrary.runOnMozillaThread(new ReturnValueOnMozThread(canvas.getTreeLock(), this));
                // flag is false on this path, so the method always returns after handing the task
                // off, and execute() is not also called here.
                if (!flag)
                {
                    return;
                }
            }
            // Reached only when no work is pending, so execute() runs on the calling thread.
            execute();
        }
    }

}
