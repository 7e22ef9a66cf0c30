// Stand-in for the topology viewer component (com.ibm.ps.*, the maker's own, not to be had): a small
// replacement with the members the client uses; see TvViewer for what it shows.
package com.ibm.ps.tv.plugins.table;

import com.ibm.ps.tv.api.ITvDisplayableElementInfo;
import com.ibm.ps.tv.api.ITvViewer;

/** The id of the node an edge comes from. */
public class PiFromColumn extends APiColumn
{
    public PiFromColumn( ITvViewer viewer )
    {
        super( viewer, "ref.from", "From" );
    }

    public Object getValue( ITvDisplayableElementInfo rowData )
    {
        return rowData.getElement().get( "ref.from" );
    }
}
