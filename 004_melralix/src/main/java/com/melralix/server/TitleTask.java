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
		setResult(NativeMozillaLibrary.getTitle( canvas.getBrowserPointer(),
						canvas.getTreeLock(), 
						SwingUtilities.isEventDispatchThread() ) );	
		return false;
	}

	public void run()
	{
		if ( RenderSupport.isDispatchRequired() ) 
		{
			TaskQueue.post( new TaskDispatch( canvas.getTreeLock(), this ) );
			if(!NativeMozillaLibrary.abortRequested)return;
		}

		execute();
	}

}
