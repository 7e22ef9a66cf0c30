// Stand-in for the topology viewer component (com.ibm.ps.*, the maker's own, not to be had): a small
// replacement with the members the client uses; see TvViewer for what it shows.
package com.ibm.ps.reuse.coll;

/** An object known by a tag. */
public class RuTagged
{
    private final String tag;

    public RuTagged( String tag )
    {
        this.tag = tag;
    }

    public final String getTag()
    {
        return tag;
    }
}
