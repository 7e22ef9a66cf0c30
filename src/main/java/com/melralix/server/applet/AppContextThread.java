package com.melralix.server.applet;

import java.util.Vector;

import sun.awt.AppContext;

/**
 * Thread to handle an applet instance for a ClassLoader and an AppContext
 */
@SuppressWarnings( { "unchecked", "deprecation" } )
public class AppContextThread
    extends Thread
{

    /**
     * The idle wait time, in milliseconds. This is the minimum time to wait for data from the queue before waking up.
     */
    protected static final int idleWaitMillis = 50;

    /**
     * Queue.
     */
    protected Vector pending = new Vector();

    /**
     * AppContext instance protection.
     */
    protected AppContext appContext;

    /**
     * Running?
     */
    private boolean running = true;

    /**
     * Get the AppContext instance. The AppContext instance is private to, and managed by, this Thread.
     * 
     * @return AppContext.
     */
    public synchronized AppContext getAppContext()
    {
        return appContext;
    }

    /**
     * Set the AppContext instance.
     * 
     * @param context context
     */
    public synchronized void setAppContext( AppContext context )
    {
        this.appContext = context;
    }

    /**
     * Constructor - initializes this Applet thread to run within the thread group 'group'.
     * 
     * @param context context
     * @param group group
     * @param name name
     */
    public AppContextThread( AppContext context, ThreadGroup group, String name )
    {
        super( group, name );
        setAppContext( context );
    }

    /**
     * Constructor creating the thread with a larger stack size.
     * 
     * @param context context
     * @param group group
     * @param name name
     * @param bigStack true
     */
    public AppContextThread( AppContext context, ThreadGroup group,
        String name, boolean bigStack )
    {
        super( group, null, name, 2048000 );
        setAppContext( context );
    }

    /**
     * Sets the contextClassLoader of this thread.
     * 
     * @param cl cl
     */
    public void setContextClassLoader( ClassLoader cl )
    {
        super.setContextClassLoader( cl );
    }

    /**
     * Returns the contextClassLoader of this thread.
     * 
     * @return ClassLoader
     */
    public ClassLoader getContextClassLoader()
    {
        return super.getContextClassLoader();
    }

    /**
     * Puts a task on the queue.
     * If the current thread is this thread, the task is executed at once and queued only if it asks to run again;
     * a blocking task (see AsyncTask.isBlocking()) then also stops this thread's loop.
     * 
     * @param t Task
     */
    public void enqueue( AsyncTask t )
    {

        boolean runOfGC = AppletWrapper.traceCount != 0;

        if ( Thread.currentThread().equals( this ) )
        {
            // run inline; keep the task if it wants another turn
            if ( t.execute() )
            {
                synchronized ( pending )
                {
                    pending.add( t );
                }
            }

            if ( !t.isBlocking() )
                return;

            running = false;
            if ( !runOfGC )
                return;
        }

        synchronized ( pending )
        {
            pending.add( t );
            wakeUp();
        }
    }

    // Wait for tasks.
    public void run()
    {

        boolean runOfGC = AppletWrapper.traceCount != 0;

        try
        {
            while ( running )
            {
                Vector last = null;

                synchronized ( pending )
                {
                    last = new Vector( pending );
                    pending.clear();
                }

                Vector next = new Vector();

                for ( int i = 0; i < last.size(); i++ )
                {
                    AsyncTask nextTask = ( AsyncTask ) last.get( i );

                    if ( nextTask.execute() )
                    {
                        next.add( nextTask );
                    }

                    if ( nextTask.isBlocking() )
                    {
                        running = false;
                        if ( !runOfGC )
                            break;
                    }
                }

                synchronized ( pending )
                {
                    pending.addAll( next );
                }

                idleWait();
            }
        }
        catch ( Exception ex )
        {
            AppletWrapper.log( xorDecode( "" ) );
            AppletWrapper.logError( ex );
        }
    }

    private synchronized void idleWait()
    {

        try
        {
            wait( idleWaitMillis );
        }
        catch ( InterruptedException ie )
        {
            // woken up early; back to work
        }
    }

    private synchronized void wakeUp()
    {
        notify();
    }

    private static String xorDecode( String enc )
    {
        char ca[] = enc.toCharArray();
        for ( int i = 0, n = ca.length; i < n; ++i )
            ca[ i ] = ( char ) ( ca[ i ] ^ ( ( i % 5 ) == 0
                ? 6
                : ( ( i % 5 ) == 1
                    ? 52
                    : ( ( i % 5 ) == 2
                        ? 76
                        : ( ( i % 5 ) == 3 ? 93 : 57 ) ) ) ) );
        return new String( ca );
    }

}
