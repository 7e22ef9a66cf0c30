package com.melralix.server;

import javax.swing.SwingUtilities;

class GetTitleTask extends CanvasTask
{

    public GetTitleTask(MozillaBrowserCanvas browserCanvas)
    {
        super(browserCanvas);
    }

    public boolean task(TaskContext context)
    {
        int nMozPointer = canvas.getMozPointer();
        boolean flag = (nMozPointer & 1) != 0;
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (nMozPointer != 0) {
                String retVal = NativeMozillaLibrary.getTitle(canvas.getMozPointer(),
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
        boolean treeLocked = MozillaLockObject.mozillaIsBlocking();

        if (!flag) {
            if (treeLocked)
            {
                NativeMozillaLibrary.paintOnMozillaThread(new ReturnValueOnMozThread(canvas.getTreeLock(), this));
                if (!flag)
                {
                    return;
                }
            }
            task(null);
        }
    }

}
