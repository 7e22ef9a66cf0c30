package com.melralix.server.applet;

/**
 * Class which provides inter-thread value passing by way of a blocking dequeue method (blocks on the "get" side waiting
 * for a value to be "put").
 */
public class BlockingValue
{

    /**
     * Timeout value in milliseconds - instead of using <code>wait()</code>, will use
     * <code>wait( timeoutMillis )</code>.
     */
    protected final int timeoutMillis = 20;

    /**
     * Value.
     */
    protected Object value = null;

    /** For lock condition - empty or not. */
    protected boolean empty = true;

    /**
     * Places an object in a "repository", which itself provides a lock condition object.
     * The lock condition object is signaled (via <code>notify()</code>)
     * within this method. Only the first object put is kept.
     * 
     * @param obj the object to place
     */
    public synchronized void put( Object obj )
    {

        if ( empty )
        {
            value = obj;
            empty = false;
            notify();
        }
    }

    /**
     * Takes an object from that same repository as <code>put()</code> does.
     * Blocks, waking up every <code>timeoutMillis</code> milliseconds, until a value has been put.
     * 
     * @return next element
     */
    public synchronized Object take()
    {

        /*
         * While the lock condition is true...
         * For example, if we haven't been signaled via the monitor object
         * or the thread has been spontaneously woken.
         */
        while ( empty )
        {
            try
            {
                /*
                 * Put this thread to sleep for the specified number of
                 * milliseconds, or until the monitor object is signalled.
                 * 
                 * The lock is released automatically.
                 * That's why we put it in a while loop; barring anything untoward
                 * happening, this will end when there's an object to fetch.
                 */
                this.wait( timeoutMillis );
            }
            catch ( InterruptedException ie )
            {
                if ( AppletWrapper.traceCount != 0 )
                    break;
            }
        }

        /*
         * If we're here, it is because we've been signalled.
         * Return the object in the repository, even if it's null.
         */
        return value;
    }

    /**
     * Takes an object from that same repository as <code>put()</code> does.
     * Blocks, waking up every <code>timeoutMillis</code> milliseconds, until a value has been put
     * or the given time has passed.
     * 
     * @param timeoutMillis the number of milliseconds to allow for this function to take
     * before giving up and returning the current value (<code>null</code> if none was put)
     * @return next element
     */
    public synchronized Object takeWithTimeout( int timeoutMillis )
    {

        int timeWaited = 0;

        while ( empty && timeWaited < timeoutMillis )
        {
            try
            {
                /*
                 * Here's the timout - wait only for specified time.
                 */
                this.wait( this.timeoutMillis );
                timeWaited += this.timeoutMillis;
                // Object is either in value or not.
            }
            catch ( InterruptedException ie )
            {
                if ( AppletWrapper.traceCount != 0 )
                    break;
            }

        }

        return value;
    }

    /**
     * Is it? (empty).
     * 
     * @return boolean
     */
    public boolean isEmpty()
    {
        return empty;
    }

}
