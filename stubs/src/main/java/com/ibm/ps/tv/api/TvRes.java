// Stand-in for the topology viewer component (com.ibm.ps.*, the maker's own, not to be had): a small
// replacement with the members the client uses; see TvViewer for what it shows.
package com.ibm.ps.tv.api;

import java.util.Date;

/** A resource: what a node stands for, with its name and status, and when the status was set. */
public class TvRes extends ATvMetaDataBasedInstance
{
    private final String name;
    private final Number status;
    private final Date statusTS;

    public TvRes( String id, String name, String resType, Number status, Date statusTS )
    {
        super( id, resType );
        this.name = name;
        this.status = status;
        this.statusTS = statusTS;
    }

    public String getName()
    {
        return name;
    }

    public Number getStatus()
    {
        return status;
    }

    public Date getStatusTS()
    {
        return statusTS;
    }
}
