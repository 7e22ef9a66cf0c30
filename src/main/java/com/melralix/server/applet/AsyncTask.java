package com.melralix.server.applet;

/**
 * This is the base class for asynchronous tasks for applet loading
 * 
 */
public abstract class AsyncTask
{
    //------------------------------------------------------------------------
    // Constants
    //------------------------------------------------------------------------
    
	private static final int TIMEOUT_MS = 2000;
	
	//------------------------------------------------------------------------
    // Fields
    //------------------------------------------------------------------------

	/** Queue for execution results */
	protected BlockingValue queue = new BlockingValue();

    //------------------------------------------------------------------------
    // Public methods
    //------------------------------------------------------------------------
	
	/**
	 * Executes the task and returns true if the caller must block until it returns
     * 
     * @return true for blocking execution
	 */
	public abstract boolean execute();
	
	/**
	 * Returns a boolean value indicating if the task is blocking for the execution queue until returns
     * 
     * @return boolean value indicating if the task is blocking for the execution queue until returns
	 */
	public boolean isBlocking()
	{
		return false;
	}
	
	/**
	 * Returns the synchronous result of execution
     * 
     * @return result
	 */
	public Object getResult()
	{
		return queue.takeWithTimeout(TIMEOUT_MS);
	}
	
	/**
	 * Sets the synchronous result of execution
     * 
     * @param result
     *            result
	 */
	protected void setResult(Object result)
	{
		queue.put(result);
	}
}
