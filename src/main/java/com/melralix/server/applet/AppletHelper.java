package com.melralix.server.applet;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.pointer.PluginPortPointer;

import java.applet.Applet;
import java.security.Policy;

import sun.applet.AppletSecurity;

/**
 * Static helpers for creating applet wrappers and queueing work on their loader threads.
 */
public class AppletHelper
{

    /**
     * Non-caching *UNSIGNED* mode.
     */
    public final static int DEFAULT_MODE = 0;

    /**
     * Non-caching *SIGNED* mode.
     */
    public final static int SIGNED_MODE = 1;

    /**
     * Current operating mode.
     */
    static int mode = DEFAULT_MODE;

    /**
     * Sets the mode.
     */
    public static void setMode( int passMode )
    {
        mode = passMode;

        switch ( mode )
        {
            case DEFAULT_MODE : break;
            case SIGNED_MODE : installSecurity(); break;
        };
    }

    /**
     * Installs the applet security policy, and a security manager if none has been installed already.
     */
    static void installSecurity()
    {
        Policy.setPolicy( new AppletPolicy() );

        if ( System.getSecurityManager() == null )
        {
            System.setSecurityManager( new AppletSecurity() );
        }
    }

    /**
     * Create an applet wrapper.
     * 
     * @param id id
     * @return instance
     */
    public final static AppletWrapper createWrapper( int id )
    {

        if ( System.getSecurityManager() == null )
        {
        }

        return new AppletWrapper( id );
    }

    /**
     * Return applet instance.
     * 
     * @param pi parameter object
     * @return object
     */
    public final static Applet getApplet( AppletWrapper pi )
    {
        Object obj = null;

        return pi.applet;
    }

    /**
     * Is it alive?
     * 
     * @param pi
     *            parameter object
     * @return boolean value
     */
    public final static boolean isAlive( AppletWrapper pi )
    {
        return pi.isLoaded();
    }

    /**
     * Create a new JVMTagInfo object
     * 
     * @param host hostname
     * @param path path
     * @param baseHost host
     * @param basePath basepath
     * @param cacheClass cache class
     * @return object
     */
    public final static JVMTagInfo createJvmTagInfo( String host, String path,
        String baseHost, String basePath, boolean cacheClass )
    {
        return new JVMTagInfo( host, path, baseHost, basePath, cacheClass );
    }

    /**
     * Create a new PluginTagInfo object
     * 
     * @param id id
     * @param type type
     * @param jarFile jar file
     * @return object
     */
    public final static PluginTagInfo createPluginTagInfo( int id,
        String type, String jarFile )
    {
        return new PluginTagInfo( id, type, jarFile );
    }

    /**
     * Destroy the applet given its wrapper.
     * 
     * @param wrapper
     *            the wrapper associated with the applet
     */
    public final static void destroyApplet( AppletWrapper wrapper )
    {

        // create task
        DestroyTask task = new DestroyTask( wrapper );

        // queue it, then wait for the loader thread to finish
        wrapper.loaderThread.enqueue( task );

        try
        {
            wrapper.loaderThread.join();
            wrapper.loaderThread.getAppContext().dispose();
            wrapper.loaderThread = null;

        }
        catch ( Throwable th )
        {
            // ignore exceptions
        }
    }

    /**
     * Queues a start task for the applet.
     * 
     * @param wrapper
     *            parameter object
     */
    public final static void queueStop( AppletWrapper wrapper )
    {
        try
        {
            StartTask task = new StartTask( wrapper );
            wrapper.loaderThread.enqueue( task );
        }
        catch ( Exception ex )
        {
        }
    }

    /**
     * Init applet
     * 
     * @param wrapper
     *            parameter wrapper.
     */
    public final static void queueInit( AppletWrapper wrapper )
    {
        InitTask task = new InitTask( wrapper );
        wrapper.loaderThread.enqueue( task );
    }

    /**
     * Queues a task attaching the applet to the given handle and port.
     * 
     * @param wrapper
     *            parameter object
     * @param handle
     * @param nPort
     */
    public final static void queueAttach( AppletWrapper wrapper,
        PluginHandle handle, PluginPortPointer nPort )
    {
        AppletStartTask task = new AppletStartTask( wrapper, handle, nPort );
        wrapper.loaderThread.enqueue( task );
    }

    /**
     * Create the Applet.
     * 
     * @param jvm parameter object
     * @param plugin parameter object
     */
    public final static void queueCreate( AppletWrapper wrapper,
        JVMTagInfo jvm, PluginTagInfo plugin )
    {
        CreateAppletTask task = new CreateAppletTask( wrapper, jvm, plugin );
        wrapper.loaderThread.enqueue( task );
    }

    /**
     * Queue-up applet creation.
     * 
     * @param wrapper wrapper
     * @param jvm info
     * @param plugin info
     * @param canvas canvas
     * @param type type
     */
    public final static void queueCreateWithCanvas( AppletWrapper wrapper,
        JVMTagInfo jvm, PluginTagInfo plugin, MozillaBrowserCanvas canvas,
        String type )
    {
        if ( wrapper != null )
        {
            CreateAppletTask task = new CreateAppletTask( wrapper, jvm, plugin,
                canvas, type );
            wrapper.loaderThread.enqueue( task );
        }
    }

    /**
     * Apply parameters.
     * 
     * @param pi parameter info
     * @param count count
     * @param keys keys array
     * @param values values array
     */
    public final static void applyParameters( PluginTagInfo pi, int count,
        String[] keys, String[] values )
    {
        pi.putAttributes( count, keys, values );
    }
}
