// Stand-in for the topology viewer component (com.ibm.ps.*, the maker's own, not to be had): a small
// replacement with the members the client uses; see TvViewer for what it shows.
package com.ibm.ps.tv.api;

/**
 * An element the viewer shows: a node (a resource), or an edge between two nodes whose ids it
 * holds as "ref.from" and "ref.to". Its kind is the application's name for what it is.
 */
public class TvElement extends ATvMetaDataBasedInstance implements ITvDisplayableElementInfo
{
    public static final String REF_FROM = "ref.from";
    public static final String REF_TO = "ref.to";

    private final String kind;
    private final String name;
    private final TvRes res;

    /** A node showing res. */
    public TvElement( String kind, TvRes res )
    {
        super( res.getId(), res.getResType() );
        this.kind = kind;
        this.name = res.getName();
        this.res = res;
    }

    /** An edge from one node to another, with its resource (or null). */
    public TvElement( String id, String kind, String resType, String name, String fromId, String toId, TvRes res )
    {
        super( id, resType );
        this.kind = kind;
        this.name = name;
        this.res = res;
        put( REF_FROM, fromId );
        put( REF_TO, toId );
    }

    public boolean isEdge()
    {
        return containsKey( REF_FROM );
    }

    public String getKind()
    {
        return kind;
    }

    public String getName()
    {
        return name != null ? name : getId();
    }

    public TvRes getRes()
    {
        return res;
    }

    public ATvMetaDataBasedInstance getElement()
    {
        return this;
    }
}
