// Stand-in for the topology viewer component (com.ibm.ps.*, the maker's own, not to be had): a small
// replacement with the members the client uses; see TvViewer for what it shows.
package com.ibm.ps.tv.plugins.table;

import com.ibm.ps.tv.api.ITvDisplayableElementInfo;
import com.ibm.ps.tv.api.ITvViewer;

/** The element's name. */
public class PiNameColumn extends APiColumn
{
    public PiNameColumn( ITvViewer viewer )
    {
        super( viewer, "name", "Name" );
    }

    public Object getValue( ITvDisplayableElementInfo rowData )
    {
        return rowData.getName();
    }
}
