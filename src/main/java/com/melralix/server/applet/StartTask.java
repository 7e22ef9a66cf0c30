package com.melralix.server.applet;

/**
 * Starts/Stops an applet when executed
 * 
 */
public class StartTask extends AsyncTask
{
    //------------------------------------------------------------------------
    // Fields
    //------------------------------------------------------------------------

	/** The applet wrapper which is associated with the task */
	AppletWrapper wrapper;

    //------------------------------------------------------------------------
    // Constructor
    //------------------------------------------------------------------------
	
	/**
	 * Creates a new StartTask
     * 
     * @param obj
     *            applet wrapper
	 */
	public StartTask(AppletWrapper obj)
	{
		wrapper = obj;
	}
	
    //------------------------------------------------------------------------
    // Public methods
    //------------------------------------------------------------------------
	
	/**
	 * Executes the task
	 */
	public boolean execute()
	{
		wrapper.stopApplet();
		return false;
	}
}
