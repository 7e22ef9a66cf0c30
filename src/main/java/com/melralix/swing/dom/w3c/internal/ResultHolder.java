/*
 * Hands one result from a producer to a waiting consumer: set stores the first value and wakes a
 * waiter, and get blocks until a value exists.
 */
package com.melralix.swing.dom.w3c.internal;

/**
 * Holds the result of a single DOM call; only the first value set is kept.
 */
public class ResultHolder
{
    /**
     * get re-checks noResult every 20 ms even if no notify arrives.
     */
    protected final int WAIT_TIME=20;
    protected Object result=null;
    protected boolean noResult=true;

    public ResultHolder()
    {
    }

    public synchronized void set(Object o)
    {
        // Later calls are ignored, so the first value, even null, is what get returns.
        if(!noResult)
        {
            return;
        }
        result=o;
        noResult=false;
        notify();
    }

    public synchronized Object get()
    {
        while(true)
        {
            try
            {
                if(noResult)
                {
                    wait(WAIT_TIME);
                    continue;
                }                    
            }
            catch(InterruptedException ie)
            {
                // An interrupt is absorbed and the wait resumes, so get returns only after set.
                continue;
            }
            break;
        }

        return result;
    }

    public boolean noResult()
    {
        return noResult;
    }

}
