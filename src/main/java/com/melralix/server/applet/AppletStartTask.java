package com.melralix.server.applet;

import com.melralix.server.pointer.PluginPortPointer;

/**
 * Task which passes a plugin handle and port to the applet wrapper
 * 
 */
public class AppletStartTask extends AsyncTask
{
	//------------------------------------------------------------------------
	// Fields
	//------------------------------------------------------------------------
	
	/** Applet wrapper */
	private final AppletWrapper wrapper;
	
	/** Plugin handle passed to the applet wrapper */
	private final PluginHandle target;
	
	/** Port for the plugin window */
	private final PluginPortPointer port;

	//------------------------------------------------------------------------
    // Constructor
    //------------------------------------------------------------------------
	
	/**
	 * Creates a new AppletStartTask
	 */
	public AppletStartTask(AppletWrapper wrapper, PluginHandle target, PluginPortPointer port)
	{
		this.wrapper = wrapper;
		this.target = target;
		this.port = port;
	}
	
	//------------------------------------------------------------------------
    // Public methods
    //------------------------------------------------------------------------
	
	/**
	 * Hands the plugin handle and port to the applet wrapper
	 */
	public boolean execute()
	{
		wrapper.scheduleWindow(target, port);
		return false;
	}
}
