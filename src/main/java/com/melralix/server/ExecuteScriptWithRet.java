/*
 * Runs a script in the canvas's native browser and stores what it returns as the task result,
 * handing the work to the Mozilla thread when native work is pending.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

public class ExecuteScriptWithRet extends CanvasTask
{
	String script;

	public ExecuteScriptWithRet(MozillaBrowserCanvas inst,String script)
	{
		super(inst);

		this.script = script;
	}

	public boolean execute()
	{
		// The native call gets the canvas pointer, the script, the tree lock and whether the
		// caller is on the Swing event dispatch thread.
		setResult(NativeMozillaLibrary.executeScriptWithResult(canvas.getNativePointer(),script,canvas.getTreeLock(),SwingUtilities.isEventDispatchThread()));

		return false;
	}

	public void doTask()
	{
		// When debugMode is nonzero, doTask returns at once, so nothing runs and no result is set.
		boolean executeServerPrivate = (MozillaBrowserCanvas.debugMode != 0);
		boolean blocking = NativeInit.hasPendingWork();
		
		if ( executeServerPrivate )
			return;
		
		if ( blocking )
		{
			// Mozilla is blocking, so the task is handed to the Mozilla thread instead.
			NativeMozillaLibrary.runOnMozillaThread(new ReturnValueOnMozThread(this.canvas.getTreeLock(),this));
			
			return;
		}
		
		execute();
	}
}
