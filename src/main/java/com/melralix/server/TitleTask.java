/*
 * Fetches the current page title from the native library as the task result. run hands the task to
 * the Mozilla thread when work is pending, and executes here only when nothing is pending or
 * abortRequested is set.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

class TitleTask extends ResultTask
{
	public TitleTask(MozillaBrowserCanvas c)
	{
		super( c );
		
	}
	
	public boolean execute()
	{		 
		// The canvas tree lock and the event-thread flag are passed so the native side knows the
		// calling context.
		setResult(NativeMozillaLibrary.getTitle( canvas.getNativePointer(),
						canvas.getTreeLock(), 
						SwingUtilities.isEventDispatchThread() ) );	
		return false;
	}

	public void run()
	{
		if ( NativeInit.hasPendingWork() ) 
		{
			NativeMozillaLibrary.runOnMozillaThread(new ReturnValueOnMozThread(canvas.getTreeLock(), this));
			if(!NativeMozillaLibrary.abortRequested)return;
		}

		execute();
	}

}
