/*
 * Queued by AppletLayoutTask on the wrapper's loader thread. If the wrapper holds an applet, it
 * initializes and then starts it. In every case it posts a ShowAppletTask to the Swing event
 * thread to show and size the panel.
 */
package com.melralix.server.applet;

import javax.swing.SwingUtilities;

/*package*/ class ReadyTask extends AsyncTask
{
	//------------------------------------------------------------------------
    // Fields
    //------------------------------------------------------------------------

	private final AppletLayoutTask owner;

	//------------------------------------------------------------------------
    // Constructor
    //------------------------------------------------------------------------
	
	/**
	 * Creates a new ReadyTask
	 */
	ReadyTask(AppletLayoutTask owner)
	{
		this.owner = owner;
	}

	//------------------------------------------------------------------------
    // Public methods
    //------------------------------------------------------------------------
	
	/**
	 * Executes the task
	 */
	public boolean execute()
	{
		if (AppletLayoutTask.getWrapper(owner).applet != null)
		{
			// initApplet runs before startApplet, matching the applet lifecycle order of init then
			// start.
			AppletWrapper.initApplet(AppletLayoutTask.getWrapper(owner));
			AppletLayoutTask.getWrapper(owner).startApplet();
		}
		
		SwingUtilities.invokeLater(new ShowAppletTask(this));
		
		return false;
	}
	
	/**
	 * Used by ShowAppletTask to reach the layout task, and through it the wrapper and size.
	 */
	static AppletLayoutTask getOwner(ReadyTask readyTask) { return readyTask.owner; }
}
