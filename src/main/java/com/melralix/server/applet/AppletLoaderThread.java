/*
 * Adds each archive listed for a wrapper to its code loader, then waits on the wrapper's archives
 * lock until AppletLayoutTask marks the wrapper ready. Once ready, it queues a StartAppletTask
 * that loads the applet and lays it out again.
 */
package com.melralix.server.applet;

/**
 * Applet loader runnable
 * 
 */
class AppletLoaderThread implements Runnable
{
    //------------------------------------------------------------------------
    // Fields
    //------------------------------------------------------------------------

	/** Applet wrapper */
	private final AppletWrapper wrapper;

    //------------------------------------------------------------------------
    // Constructor
    //------------------------------------------------------------------------
	
	AppletLoaderThread(AppletWrapper wrapper)
	{
		this.wrapper = wrapper;
	}

    //------------------------------------------------------------------------
    // Public methods
    //------------------------------------------------------------------------
	
    /**
     * Runnable function which loads the applet
     */
    public void run()
    {
        // The archive count is read again on every pass. An archive that fails is logged, and the
        // remaining archives are still loaded.
        for (int x = 0; x < AppletWrapper.getArchives(wrapper).size(); x++)
        {
            try
            {
                AppletWrapper.getLoader(wrapper).loadFromUrl((String) AppletWrapper.getArchives(wrapper).elementAt(x));
            }
            catch (Exception e)
            {
                AppletWrapper.logError(e);
            }
        }

        AppletWrapper.getLoader(wrapper).setReady(false);

        synchronized(AppletWrapper.getArchivesLock(wrapper))
        {
            // The ready flag is checked under the lock, so a notify sent by AppletLayoutTask
            // before this point is not missed. If the wrapper is already ready, no wait happens.
            if (!AppletWrapper.isReady(wrapper))
            {
                try
                {
                    AppletWrapper.getArchivesLock(wrapper).wait();
                }
                catch (Exception e)
                {
                }
            }
        }
        
        // Checked again because wait can return without the flag being set, for example after an
        // interrupt whose exception is swallowed. In that case the applet is not started.
        if (AppletWrapper.isReady(wrapper))
        {
        	wrapper.loaderThread.enqueue(new StartAppletTask(this));
        }
    }
    
    static AppletWrapper getWrapper(AppletLoaderThread loaderThread) { return loaderThread.wrapper; }
}
