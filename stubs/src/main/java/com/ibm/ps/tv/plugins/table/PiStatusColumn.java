// Stand-in for the topology viewer component (com.ibm.ps.*, the maker's own, not to be had): a small
// replacement with the members the client uses; see TvViewer for what it shows.
package com.ibm.ps.tv.plugins.table;

import com.ibm.ps.tv.api.ITvDisplayableElementInfo;
import com.ibm.ps.tv.api.ITvViewer;

/** The status of the element's resource. */
public class PiStatusColumn extends APiColumn
{
    public PiStatusColumn( ITvViewer viewer )
    {
        super( viewer, "status", "Status" );
    }

    public Object getValue( ITvDisplayableElementInfo rowData )
    {
        return rowData.getRes() == null ? null : rowData.getRes().getStatus();
    }
}
