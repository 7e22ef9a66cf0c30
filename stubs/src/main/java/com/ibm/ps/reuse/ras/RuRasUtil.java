// Stand-in for the topology viewer component (com.ibm.ps.*, the maker's own, not to be had): a small
// replacement with the members the client uses; see TvViewer for what it shows.
package com.ibm.ps.reuse.ras;

/** Names under which classes are traced. */
public final class RuRasUtil
{
    private RuRasUtil()
    {
    }

    /** The class's name without its package. */
    public static String classOf( Class c )
    {
        return c.getSimpleName();
    }

    public static String packageOf( Class c )
    {
        return c.getPackage().getName();
    }
}
