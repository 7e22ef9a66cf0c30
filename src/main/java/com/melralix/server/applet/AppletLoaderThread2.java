/*
 * Runs once per wrapper to set up its applet environment: it installs a code loader built from the
 * wrapper's code base, gives the wrapper a new AppContext registered in AppletWrapper's contexts
 * list and instance map, then starts an AppContextThread in that context's thread group to run
 * queued tasks. Afterwards it notifies the wrapper's start lock, so a waiter knows loaderThread is
 * set; if any step throws, the error is logged and no notify happens.
 */
package com.melralix.server.applet;

import sun.awt.SunToolkit;

/**
 * Thread to handle Applet instance for a ClasseLoader and an AppContext.
 */
@SuppressWarnings( { "restriction", "deprecation" } )
class AppletLoaderThread2
    extends Thread
{

    /**
     * Wrapper instance.
     */
    private final AppletWrapper wrapper;

    /**
     * Constructor.
     * 
     * @param wrapper wrapper
     * @param group group
     * @param name name
     */
    AppletLoaderThread2( AppletWrapper wrapper, ThreadGroup group, String name )
    {
        super( group, name );
        this.wrapper = wrapper;
    }

    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    public void run()
    {

        try
        {
            // set up the loader first
            AppletWrapper.setLoader( wrapper, new AppletCodeLoader(
                AppletWrapper.getCodeBaseOf( wrapper ), wrapper ) );

            // The hook runs after setLoader because getLoader reads back the loader just stored.
            AppletWrapper.getLoader( wrapper ).invokeHook();

            this.setContextClassLoader( AppletWrapper.getLoader( wrapper ) );

            // give the wrapper its own AppContext and register it
            AppletWrapper.setAppContext( wrapper, SunToolkit.createNewAppContext() );
            AppletWrapper.getContexts().add( AppletWrapper.getAppContext( wrapper ) );
            AppletWrapper.getInstances().put( AppletWrapper.getAppContext( wrapper ),
                wrapper );

            // create new thread
            String propertyValue = System.getProperties().getProperty(xorDecode(""));

            create:
            {
                // The first three characters, or fewer if the value is shorter, are parsed as a
                // float; a value of 1.4.2 gives 1.4, which exceeds 1.3 and picks the large-stack
                // constructor. A null or non-numeric value throws and ends in the catch block.
                if ( Float.parseFloat( propertyValue.substring( 0, propertyValue.length() >= 3
                    ? 3
                    : propertyValue.length() ) ) > 1.3 )
                {
                    wrapper.loaderThread = new AppContextThread(
                        AppletWrapper.getAppContext( wrapper ),
                        AppletWrapper.getAppContext( wrapper ).getThreadGroup(),
                        xorDecode( "" ) + AppletWrapper.getInstanceCount(), true );
                    // With traceCount at zero the large-stack thread is kept; otherwise control
                    // falls through and a default-stack thread replaces it.
                    if ( AppletWrapper.traceCount == 0 )
                        break create;
                }
                wrapper.loaderThread = new AppContextThread(
                    AppletWrapper.getAppContext( wrapper ),
                    AppletWrapper.getAppContext( wrapper ).getThreadGroup(),
                    xorDecode( "" ) + AppletWrapper.getInstanceCount() );
            }

            // Set before start() so every task the thread runs sees the applet loader.
            wrapper.loaderThread.setContextClassLoader( AppletWrapper.getLoader( wrapper ) );

            wrapper.loaderThread.start();

            // remove contextClassLoader
            this.setContextClassLoader( null );

            // signal that the loader thread has started
            synchronized ( AppletWrapper.getStartLock( wrapper ) )
            {
                AppletWrapper.getStartLock( wrapper ).notify();

            }

        }
        catch ( Exception ex )
        {
            AppletWrapper.log( xorDecode( "" ) );
            AppletWrapper.logError( ex );
        }
    }

    private static String xorDecode( String enc )
    {
        char ca[] = enc.toCharArray();
        for ( int i = 0, n = ca.length; i < n; ++i )
            ca[ i ] = ( char ) ( ca[ i ] ^ ( ( i % 5 ) == 0
                ? 17
                : ( ( i % 5 ) == 1
                    ? 57
                    : ( ( i % 5 ) == 2
                        ? 51
                        : ( ( i % 5 ) == 3 ? 83 : 6 ) ) ) ) );
        return new String( ca );
    }

}
