// Stand-in for the topology viewer component (com.ibm.ps.*, the maker's own, not to be had): a small
// replacement with the members the client uses; see TvViewer for what it shows.
package com.ibm.ps.tv.plugins.table;

import com.ibm.ps.tv.api.ITvTableColumnsPlugin;
import com.ibm.ps.tv.api.ITvViewer;

import javax.swing.table.TableCellRenderer;

/** Base of the table's columns: an identifier and a caption; the value comes from the subclass. */
public abstract class APiColumn implements ITvTableColumnsPlugin.COLUMN
{
    private final ITvViewer viewer;
    private final String identifier;
    private final String caption;

    protected APiColumn( ITvViewer viewer, String identifier, String caption )
    {
        this.viewer = viewer;
        this.identifier = identifier;
        this.caption = caption;
    }

    public ITvViewer getViewer()
    {
        return viewer;
    }

    public String getIdentifier()
    {
        return identifier;
    }

    public String getName()
    {
        return caption;
    }

    public Class getColumnClass()
    {
        return Object.class;
    }

    public TableCellRenderer getCellRenderer()
    {
        return null;
    }
}
