// Stand-in for the topology viewer component (com.ibm.ps.*, the maker's own, not to be had): a small
// replacement with the members the client uses; see TvViewer for what it shows.
package com.ibm.ps.tv.api;

import com.ibm.ps.reuse.data.RuDataMap;

/** Something the viewer shows, of a resource type (its metadata), with values of its own. */
public abstract class ATvMetaDataBasedInstance extends RuDataMap
{
    private final String id;
    private final String resType;

    protected ATvMetaDataBasedInstance( String id, String resType )
    {
        this.id = id;
        this.resType = resType;
    }

    public String getId()
    {
        return id;
    }

    public String getResType()
    {
        return resType;
    }
}
