/*
 * Queued by AppletLoaderThread once the wrapper is ready. It has the wrapper load its applet on
 * the loader thread, then posts a new AppletLayoutTask to the Swing event thread using the
 * wrapper's stored width and height.
 */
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
		AppletWrapper.loadApplet(AppletLoaderThread.getWrapper(owner));
		
		// PluginPortPointer.NULL suffices because the wrapper is already ready, so the layout task
		// skips the window lookup and only sizes the panel and swaps the loaded applet in.
		SwingUtilities.invokeLater(new AppletLayoutTask(AppletLoaderThread.getWrapper(owner), AppletWrapper.getAppletWidth(AppletLoaderThread.getWrapper(owner)), AppletWrapper.getAppletHeight(AppletLoaderThread.getWrapper(owner)), PluginPortPointer.NULL));
			
		return false;
	}
}
