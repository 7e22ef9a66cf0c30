// Stand-in for the topology viewer component (com.ibm.ps.*, the maker's own, not to be had): a small
// replacement with the members the client uses; see TvViewer for what it shows.
package com.ibm.ps.tv.api;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.TableCellRenderer;

/** A plug-in that gives the columns of a viewer's table. */
public interface ITvTableColumnsPlugin
{
    COLUMNS getColumns( ITvViewer viewer );

    /** A column: its identifier, caption, and the value of each row (element). */
    interface COLUMN
    {
        String getIdentifier();

        String getName();

        Class getColumnClass();

        Object getValue( ITvDisplayableElementInfo rowData );

        /** The renderer of the column's cells, or null for the table's own. */
        TableCellRenderer getCellRenderer();
    }

    /** The columns, in order. */
    class COLUMNS
    {
        private final List<COLUMN> columns = new ArrayList<>();

        public void addColumn( COLUMN column )
        {
            columns.add( column );
        }

        public int size()
        {
            return columns.size();
        }

        public COLUMN getColumn( int index )
        {
            return columns.get( index );
        }
    }
}
