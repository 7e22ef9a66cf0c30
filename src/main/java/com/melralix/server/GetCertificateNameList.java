/*
 * Fetches the list of certificate names from the native library as the task result. doTask
 * dispatches like the other certificate tasks: a direct call, a hand-off to the Mozilla thread
 * when work is pending, or nothing when debugMode is nonzero.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

public class GetCertificateNameList extends CanvasTask
{
	public GetCertificateNameList(MozillaBrowserCanvas inst)
	{
		super(inst);
	}

	public boolean execute()
	{
        String[] names = null;
        
		boolean executeServerPrivate = (MozillaBrowserCanvas.debugMode != 0);
		
		if ( executeServerPrivate )
		{
			// This branch passes the canvas itself rather than its tree lock.
			names = NativeMozillaLibrary.getCertificateNameList(canvas,SwingUtilities.isEventDispatchThread());
		}
		else
		{
			// Without a native pointer, names stays null, so the result is null rather than an
			// empty array.
			if ( canvas.getNativePointer().isNotNull() )
			{
				names = NativeMozillaLibrary.getCertificateNameList(canvas.getTreeLock(),SwingUtilities.isEventDispatchThread());
			}
		}
		
		setResult(names);

		return false;
	}

	public void doTask()
	{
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
