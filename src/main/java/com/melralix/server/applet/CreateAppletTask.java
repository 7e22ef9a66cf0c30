package com.melralix.server.applet;

import com.melralix.server.MozillaBrowserCanvas;

import java.security.AccessController;
import java.security.PrivilegedActionException;

/**
 * Creates the applet to startup
 * 
 */
public class CreateAppletTask extends AsyncTask
{
    //------------------------------------------------------------------------
    // Fields
    //------------------------------------------------------------------------

	AppletWrapper wrapper;
	JVMTagInfo jvmTag;
	PluginTagInfo pluginTag;
	MozillaBrowserCanvas canvas;
	String canvasId;

	//------------------------------------------------------------------------
    // Utility methods
    //------------------------------------------------------------------------
	
	private void runPrivileged()
	{
		try
		{
			AccessController.doPrivileged(
					new PrivilegedCreateAction(this)
					);
		}
		catch (PrivilegedActionException ex)
		{
			System.out.println(ex);
		}
	}
	
	//------------------------------------------------------------------------
    // Constructor
    //------------------------------------------------------------------------

	/**
	 * Creates a new CreateAppletTask
     * 
     * @param wrapper
     *            applet wrapper
     * @param tag
     *            JVM tag info
     * @param pt
     *            plugin tag info
	 */
	public CreateAppletTask(AppletWrapper wrapper, JVMTagInfo tag, PluginTagInfo pt)
	{
		this.wrapper = wrapper;
		this.jvmTag = tag;
		this.pluginTag = pt;
		this.canvas = null;
		this.canvasId = null;
		runPrivileged();
	}
	
	/**
	 * Creates a new CreateAppletTask
     * 
     * @param wrapper
     *            applet wrapper
     * @param tag
     *            JVM tag info
     * @param pt
     *            plugin tag info
     * @param canvas
     *            browser canvas
     * @param canvasId
     *            canvas id
	 */
	public CreateAppletTask(AppletWrapper wrapper, JVMTagInfo tag, PluginTagInfo pt, MozillaBrowserCanvas canvas, String canvasId)
	{
		this.wrapper = wrapper;
		this.jvmTag = tag;
		this.pluginTag = pt;
		this.canvas = canvas;
		this.canvasId = canvasId;
		runPrivileged();
	}

	//------------------------------------------------------------------------
    // Public methods
    //------------------------------------------------------------------------

	/**
	 * Executes the task
	 */
	public boolean execute()
	{
		wrapper.initialize(jvmTag, pluginTag, canvas, canvasId);
	    return false;
	}
}
