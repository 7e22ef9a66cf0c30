package com.melralix.server;

import javax.swing.SwingUtilities;

class GetStringPrefTask extends CanvasTask
{

    public GetStringPrefTask(MozillaBrowserCanvas browserCanvas, String pref)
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
                String retVal = NativeMozillaLibrary.getStringPref(prefName,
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

    String prefName;
}
