/*
 * Runs a script in the browser through the native library and stores the returned value as the
 * result, using the Mozilla thread when NativeInit reports pending work.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

public class ScriptTask extends ResultTask {
    String script;

	public ScriptTask(MozillaBrowserCanvas c, String val)
    {
		super( c );
		script = val;
	}

	public boolean execute()
    {
		// The tree lock and the event-thread flag go to the native call along with the script.
		setResult(NativeMozillaLibrary.executeScriptWithResult( canvas.getNativePointer(),
				script,
				canvas.getTreeLock(),
				SwingUtilities.isEventDispatchThread() ) );
		return false;
	}

	public void run()
    {
        if ( NativeInit.hasPendingWork() )
        {
			NativeMozillaLibrary.runOnMozillaThread(new ReturnValueOnMozThread(canvas.getTreeLock(), this));
			// After the handoff, execution continues here only if abortRequested is set.
			if(!NativeMozillaLibrary.abortRequested)return;
        }
		execute();
	}
}
