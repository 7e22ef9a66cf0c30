package com.melralix.server;

import javax.swing.SwingUtilities;

class GetIntPrefTask extends CanvasTask
{

    public GetIntPrefTask(MozillaBrowserCanvas browserCanvas, String pref)
    {
        super(browserCanvas);
        prefName = pref;
    }

    public boolean task(TaskContext context)
    {
        int nMozPointer = canvas.getMozPointer();
        boolean flag = (nMozPointer & 1) != 0;
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (nMozPointer != 0) {
                int retVal = NativeMozillaLibrary.getIntPref(prefName,
                        canvas.getTreeLock(),
                        SwingUtilities.isEventDispatchThread());
                setResult(new Integer(retVal));
                flag = false;
            } else {
                setResult(new Integer(0));
                flag = false;
            }
        }

        return flag;
    }

    String prefName;
}
