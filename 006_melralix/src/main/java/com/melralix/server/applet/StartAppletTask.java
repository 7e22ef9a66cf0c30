package com.melralix.server.applet;

import com.melralix.server.pointer.PluginPortPointer;

import javax.swing.SwingUtilities;

/*package*/ class StartAppletTask extends AsyncTask
{
	//------------------------------------------------------------------------
    // Fields
    //------------------------------------------------------------------------

	private final AppletLoaderThread owner;

	//------------------------------------------------------------------------
    // Constructor
    //------------------------------------------------------------------------
	
	/**
	 * Creates a new StartAppletTask
	 */
	StartAppletTask(AppletLoaderThread owner)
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
		AppletWrapper.loadAppletFor(AppletLoaderThread.getWrapper(owner));
		
		SwingUtilities.invokeLater(new AppletLayoutTask(AppletLoaderThread.getWrapper(owner), AppletWrapper.readWidth(AppletLoaderThread.getWrapper(owner)), AppletWrapper.readHeight(AppletLoaderThread.getWrapper(owner)), PluginPortPointer.currentPort));
			
		return false;
	}
}
