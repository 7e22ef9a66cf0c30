package candle.fw.util;

import java.applet.Applet;
import java.util.Vector;

/** Keeps the contexts of the running CNP applets. */
public final class CNPAppContextMgr
{
    /**
     * Every lookup iterates a toArray snapshot, so contexts added or removed on other threads
     * while it runs do not disturb it.
     */
    private static final Vector contexts = new Vector();

    private CNPAppContextMgr()
    {
    }

    public static void addAppContext( CNPAppContext context )
    {
        contexts.add( context );
    }

    public static void removeAppContext( CNPAppContext context )
    {
        contexts.remove( context );
    }

    /** The context of the applet, or null. */
    public static CNPAppContext findAppContext( Applet applet )
    {
        for ( Object context : contexts.toArray() )
        {
            // Matched by identity (==), not equals.
            if ( ((CNPAppContext) context).getApplet() == applet )
            {
                return (CNPAppContext) context;
            }
        }
        return null;
    }

    /** A context for objects made outside an applet: the first running applet's, or null when none runs. */
    public static CNPAppContext getSafeAppContext()
    {
        Object[] all = contexts.toArray();
        // "First" is the earliest added context that has not been removed yet.
        return all.length == 0 ? null : (CNPAppContext) all[0];
    }
}
