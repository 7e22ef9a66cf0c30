/*
 * Shows the PBasedTable that its context's request yields in a plain JTable. The constructor sets
 * the request and stores the view's name. updateComponentFromModel installs a fresh model that
 * reads that table, and getSelections maps the selected rows back to table rows. The popup menu
 * gets an Export item that opens the export dialog on this adapter.
 */
package candle.fw.pres.adapters;

import candle.fw.model.PBasedRequest;
import candle.fw.model.PBasedTable;
import candle.fw.pres.Adapter;
import candle.fw.pres.Context;
import candle.fw.pres.ResString;
import candle.fw.pres.dialogs.ExportToDiskDialog;

import java.awt.Container;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * A table view: the table its context's request reads, one column per attribute. Its popup menu
 * holds the tasks of the selected rows and Export, which writes the view's rows to a file.
 */
public class TableViewAdapter extends Adapter
{
    private final JTable table = new JTable();

    /** @param name the view's name ("-1022") */
    public TableViewAdapter( String name, PBasedRequest modelRequest )
    {
        Context viewContext = new Context();
        viewContext.setModelRequest( modelRequest );
        setContext( viewContext );
        // The state is replaced by a new PropertySet holding only the view's name.
        state = new candle.fw.model.PropertySet();
        state.putProperty( "-1022", name );
        addPopupMenu( table );
    }

    public Object getComponent()
    {
        return table;
    }

    public PBasedTable getTable()
    {
        return (PBasedTable) context.getModel();
    }

    public Object[] getSelections()
    {
        // Each selected row index is handed to getTable().getRow as it is, so the result has one
        // entry per selected row, in selection order.
        int[] rows = table.getSelectedRows();
        Object[] selections = new Object[rows.length];
        for ( int i = 0; i < rows.length; i++ )
            selections[i] = getTable().getRow( rows[i] );
        return selections;
    }

    protected void selectAt( MouseEvent e )
    {
        int row = table.rowAtPoint( e.getPoint() );
        // Clicking an unselected row makes it the only selection. Clicking a row that is already
        // selected keeps a multi-row selection. A click below the last row (-1) changes nothing.
        if ( row >= 0 && !table.isRowSelected( row ) )
            table.setRowSelectionInterval( row, row );
    }

    protected void addPopupItems( JPopupMenu menu )
    {
        menu.addSeparator();
        JMenuItem export = new JMenuItem( ResString.getString( "EXPORT_TEXT" ) );
        // A new dialog is made on each click, with this adapter and the table as its parent.
        export.addActionListener( e -> new ExportToDiskDialog( this, (Container) getComponent(), null ) );
        menu.add( export );
    }

    public void updateComponentFromModel()
    {
        // The table is captured once, so the model reads this PBasedTable until the next update
        // even if the context's model changes.
        final PBasedTable model = getTable();
        table.setModel( new AbstractTableModel()
        {
            public int getRowCount()
            {
                // With a null model both counts are zero, so the unguarded column-name and value
                // methods are not called.
                return model == null ? 0 : model.getRowCount();
            }

            public int getColumnCount()
            {
                return model == null ? 0 : model.getColumns().size();
            }

            public String getColumnName( int column )
            {
                String name = String.valueOf( model.getColumn( column ) );
                // Everything up to the first dot is dropped, so "table.attr" shows "attr". A name
                // without a dot (indexOf gives -1) is kept whole.
                return name.substring( name.indexOf( '.' ) + 1 );
            }

            public Object getValueAt( int row, int column )
            {
                return model.getCell( row, column );
            }
        } );
    }
}
