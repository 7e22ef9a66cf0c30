// Stand-in for the topology viewer component (com.ibm.ps.*, the maker's own, not to be had): a small
// replacement with the members the client uses; see TvViewer for what it shows.
package com.ibm.ps.tv.plugins.table;

import com.ibm.ps.tv.api.ITvTableColumnsPlugin;
import com.ibm.ps.tv.api.ITvViewer;

/** The table's standard columns: name, status, status time, type, from and to. */
public class PiTableColumns implements ITvTableColumnsPlugin
{
    public COLUMNS getColumns( ITvViewer viewer )
    {
        COLUMNS columns = new COLUMNS();
        columns.addColumn( new PiNameColumn( viewer ) );
        columns.addColumn( new PiStatusColumn( viewer ) );
        columns.addColumn( new PiStatusTSColumn( viewer ) );
        columns.addColumn( new PiResTypeColumn( viewer ) );
        columns.addColumn( new PiFromColumn( viewer ) );
        columns.addColumn( new PiToColumn( viewer ) );
        return columns;
    }
}
