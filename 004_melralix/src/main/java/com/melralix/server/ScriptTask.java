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
		setResult(NativeMozillaLibrary.executeScriptWithResult( canvas.getBrowserPointer(),
				script,
				canvas.getTreeLock(),
				SwingUtilities.isEventDispatchThread() ) );
		return false;
	}

	public void run()
    {
        if ( RenderSupport.isDispatchRequired() )
        {
			TaskQueue.post(new TaskDispatch(canvas.getTreeLock(), this));
			if(!NativeMozillaLibrary.abortRequested)return;
        }
		execute();
	}
}
