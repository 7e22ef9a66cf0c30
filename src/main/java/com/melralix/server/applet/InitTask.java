package com.melralix.server.applet;

/**
 * Initializes an applet when executed
 * 
 */
public class InitTask extends AsyncTask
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
     * Creates a new InitTask
     * 
     * @param obj
     *            applet wrapper
     */
	public InitTask(AppletWrapper obj)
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
		wrapper.startApplet();
		return false;
	}
}
