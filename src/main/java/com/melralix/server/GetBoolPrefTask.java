/*
 * Reads a boolean preference through the native library and stores it as an Integer result. Unlike
 * command tasks, a null pointer also finishes the task with false, leaving Integer 0 as the
 * result.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

import javax.swing.SwingUtilities;

class GetBoolPrefTask extends CanvasTask
{

    public GetBoolPrefTask(MozillaBrowserCanvas browserCanvas, String pref)
    {
        super(browserCanvas);
        prefName = pref;
    }

    public boolean execute()
    {
        MozillaPointer nMozPointer = canvas.getNativePointer();
        boolean flag = (nMozPointer.getValue() & 1) != 0;
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (nMozPointer.isNotNull()) {
                // The native call also receives the canvas tree lock and whether it is running on
                // the Swing event thread.
                int retVal = NativeMozillaLibrary.getBoolPref(prefName,
                        canvas.getTreeLock(),
                        SwingUtilities.isEventDispatchThread());
                setResult(new Integer(retVal));
                flag = false;
            } else {
                // With no native browser yet, the caller gets 0 instead of a native value.
                setResult(new Integer(0));
                flag = false;
            }
        }

        return flag;
    }

    String prefName;
}
