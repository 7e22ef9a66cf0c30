package com.melralix.server.applet;

/**
 * Destroys an applet when executed
 * 
 */
public class DestroyTask extends AsyncTask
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
	 * Creates a new DestroyTask
     * 
     * @param obj
     *            applet wrapper
	 */
    public DestroyTask(AppletWrapper obj)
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
    	try
    	{
    		wrapper.destroyApplet();
    	}
    	catch (Throwable th)
    	{
    	}
    	setResult(new Object());
    	return false;
    }
    
    /**
     * Returns true which indicates that applet destroy method will be called synchronously
     */
    public boolean isBlocking()
    {
    	return true;
    }
}
