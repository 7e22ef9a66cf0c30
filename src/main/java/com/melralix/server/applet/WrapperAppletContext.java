package com.melralix.server.applet;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AudioClip;
import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;

/**
 * AppletContext that delegates every call to an AppletWrapper.
 */
public class WrapperAppletContext
    implements AppletContext
{

    /**
     * Wrapper.
     */
    protected AppletWrapper wrapper;

    /**
     * Construct.
     * 
     * @param wrapper
     */
    public WrapperAppletContext( AppletWrapper wrapper )
    {
        this.wrapper = wrapper;
    }

    /**
     * Get the applet instance.
     * 
     * @param name NAME
     * @return applet applet instance
     */
    public Applet getApplet( String name )
    {
        return wrapper.getApplet( name );
    }

    /**
     * Get all applets.
     * 
     * @return enum
     */
    public Enumeration getApplets()
    {
        return wrapper.getApplets();
    }

    /**
     * Get an audio clip.
     * 
     * @param url url
     * @return clip
     */
    public AudioClip getAudioClip( URL url )
    {
        return wrapper.getAudioClip( url );
    }

    /**
     * Get an image.
     * 
     * @param url url
     * @return image
     */
    public Image getImage( URL url )
    {
        return wrapper.getImage( url );
    }

    /**
     * Get a stream.
     * 
     * @param key key
     * @return stream
     */
    public InputStream getStream( String key )
    {
        return wrapper.getStream( key );
    }

    /**
     * Get stream keys.
     * 
     * @return iterator
     */
    public Iterator getStreamKeys()
    {
        return wrapper.getStreamKeys();
    }

    /**
     * Sets the stream.
     * 
     * @param key key
     * @param stream stream
     * @throws IOException exception
     */
    public void setStream( String key, InputStream stream )
        throws IOException
    {
        wrapper.setStream( key, stream );
    }

    /**
     * Shows the document.
     * 
     * @param url url
     */
    public void showDocument( URL url )
    {
        wrapper.showDocument( url );
    }

    /**
     * Shows the document.
     * 
     * @param url url
     * @param frameName name
     */
    public void showDocument( URL url, String frameName )
    {
        wrapper.showDocument( url, frameName );
    }

    /**
     * Show status.
     * 
     * @param status status
     */
    public void showStatus( String status )
    {
        wrapper.showStatus( status );
    }

    /**
     * @return Returns the wrapper.
     */
    public AppletWrapper getWrapper()
    {
        return wrapper;
    }

}
