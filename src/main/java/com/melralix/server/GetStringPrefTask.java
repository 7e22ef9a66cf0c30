package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

import javax.swing.SwingUtilities;

/**
 * Reads a string preference through the native library and stores it as the task result. When the
 * pointer is null, the result is an empty string and execute() still returns false.
 */
class GetStringPrefTask extends CanvasTask
{

    public GetStringPrefTask(MozillaBrowserCanvas browserCanvas, String pref)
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
                // The native call receives the preference name, the canvas tree lock and whether
                // the event thread is calling.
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
