package candle.fw.util;

import candle.fw.pres.CMWApplet;

import java.applet.Applet;
import java.net.URL;

/** The context of one CNP applet: the applet, its window, and the objects bound to them. */
public class CNPAppContext
{
    private final CMWApplet applet;
    /**
     * Starts true, so closing the window asks first until setConfirmTerminate(false) is called.
     */
    private boolean confirmTerminate = true;

    public CNPAppContext( CMWApplet applet )
    {
        this.applet = applet;
    }

    public Applet getApplet()
    {
        return applet;
    }

    public int getAppletID()
    {
        return applet.getAppletID();
    }

    /** Binds obj to this context when it can be bound. */
    public void bindObject( Object obj )
    {
        // Only objects implementing AppContextBindable are bound; any other object, and null, is
        // ignored.
        if ( obj instanceof AppContextBindable )
        {
            ((AppContextBindable) obj).bindAppContext( this );
        }
    }

    /** Whether closing this context's window asks the user first. */
    public boolean isConfirmTerminate()
    {
        return confirmTerminate;
    }

    public void setConfirmTerminate( boolean confirm )
    {
        confirmTerminate = confirm;
    }

    /**
     * The address of the page under which the window of this context can be found again, or null
     * for an applet that is not on a page.
     */
    public String getSearchableURL()
    {
        URL page = applet.getDocumentBase();
        return page == null ? null : page.toString();
    }
}
