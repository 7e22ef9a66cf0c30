// Stand-in for the topology viewer component (com.ibm.ps.*, the maker's own, not to be had): a small
// replacement with the members the client uses; see TvViewer for what it shows.
package com.ibm.ps.tv.api;

/** A resource type and the kind of element (node, link ...) its resources are shown as. */
public class TvResType
{
    private final String id;
    private final String kind;

    public TvResType( String id, String kind )
    {
        this.id = id;
        this.kind = kind;
    }

    public String getId()
    {
        return id;
    }

    public String getKind()
    {
        return kind;
    }
}
