// Stand-in for the topology viewer component (com.ibm.ps.*, the maker's own, not to be had): a small
// replacement with the members the client uses; see TvViewer for what it shows.
package com.ibm.ps.tv.plugins.table;

import com.ibm.ps.tv.api.ITvDisplayableElementInfo;
import com.ibm.ps.tv.api.ITvViewer;
import com.ibm.ps.uil.mcsftable.UilMCSFTableDateRenderer;

import java.util.Date;

import javax.swing.table.TableCellRenderer;

/** When the status of the element's resource was set, shown as a date. */
public class PiStatusTSColumn extends APiColumn
{
    public PiStatusTSColumn( ITvViewer viewer )
    {
        this( viewer, "Status Time" );
    }

    public PiStatusTSColumn( ITvViewer viewer, String caption )
    {
        super( viewer, "statusTS", caption );
    }

    public Object getValue( ITvDisplayableElementInfo rowData )
    {
        return rowData.getRes() == null ? null : rowData.getRes().getStatusTS();
    }

    public Class getColumnClass()
    {
        return Date.class;
    }

    public TableCellRenderer getCellRenderer()
    {
        UilMCSFTableDateRenderer renderer = new UilMCSFTableDateRenderer();
        customizeCellRenderer( renderer );
        return renderer;
    }

    /** Sets up the column's renderer; subclasses change its pattern. */
    protected void customizeCellRenderer( UilMCSFTableDateRenderer renderer )
    {
    }
}
