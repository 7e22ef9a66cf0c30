package candle.fw.pres.adapters;

import candle.fw.model.Attribute;
import candle.fw.pres.ActionAdapterEvent;
import candle.fw.pres.ActionAdapterListener;
import candle.fw.pres.AdapterInputEvent;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Shows a table (a ToolTipTable) in a scroll pane. A left click is handed to leftMouseClick; a
 * popup click builds the popup menu (buildPopup) whose actions come back to actionPerformed.
 * Attribute listeners are told of the attribute of the column the user works in.
 */
public class TableAdapter extends PanelAdapter implements ActionAdapterListener
{
    /**
     * A table that its adapter decides the editable cells of, and that shows its cells' texts as tool
     * tips. Its adapter makes its columns (a model may hold more columns than one table shows).
     */
    public static class ToolTipTable extends JTable
    {
        private TableAdapter adapter = null;

        public ToolTipTable()
        {
            // Columns are not made from the model. prepColumn adds them, so a change to the model
            // does not rebuild the columns.
            setAutoCreateColumnsFromModel( false );
        }

        public void setAdapter( TableAdapter adapter )
        {
            this.adapter = adapter;
        }

        public TableAdapter getAdapter()
        {
            return adapter;
        }

        public boolean isCellEditable( int row, int column )
        {
            // Without an adapter, the JTable default applies.
            return adapter == null ? super.isCellEditable( row, column ) : adapter.isCellEditable( row, column );
        }

        public String getToolTipText( MouseEvent e )
        {
            int row = rowAtPoint( e.getPoint() ), column = columnAtPoint( e.getPoint() );
            // Outside any cell, rowAtPoint or columnAtPoint returns -1, and no value is read.
            Object value = row < 0 || column < 0 ? null : getValueAt( row, column );
            // A null or empty text shows no tool tip.
            return value == null || value.toString().length() == 0 ? null : value.toString();
        }
    }

    /** Told of the attribute of the column the user works in. */
    public interface AttributeListener
    {
        void attributeSelected( Attribute attribute, int options );
    }

    private final ToolTipTable table = new ToolTipTable();
    private final JScrollPane scroller = new JScrollPane( table );
    private final List attributeListeners = new ArrayList();
    private boolean editable = true;
    private boolean listening = false;

    /** The table's mouse handling; a grid that takes the table over removes it. */
    final MouseListener mouseHandler = new MouseAdapter()
    {
        public void mousePressed( MouseEvent e )
        {
            // Every press is handled: a popup trigger or a left click.
            handleMouse( TableAdapter.this, e );
        }

        public void mouseReleased( MouseEvent e )
        {
            // On release, only popup triggers are handled, for platforms that raise the popup on
            // release. A left click is never handled twice.
            if ( e.isPopupTrigger() )
                handleMouse( TableAdapter.this, e );
        }
    };

    public TableAdapter()
    {
        table.setAdapter( this );
    }

    /** Hands a mouse press on the adapter's table to it: a popup or a left click. */
    static void handleMouse( TableAdapter adapter, MouseEvent e )
    {
        // A popup trigger takes precedence over the left button.
        if ( e.isPopupTrigger() )
            adapter.showPopup( e );
        else if ( SwingUtilities.isLeftMouseButton( e ) )
        {
            // The context is captured before leftMouseClick runs, so the click handling can use
            // it.
            adapter.captureCurrentContext( e );
            adapter.leftMouseClick( new AdapterInputEvent( adapter, e ) );
        }
    }

    public Object getComponent()
    {
        return scroller;
    }

    public JTable getTableComponent()
    {
        return table;
    }

    public void registerComponentListeners()
    {
        // This guard keeps a repeated registration from adding the handler twice, which would
        // handle each press twice.
        if ( !listening )
            table.addMouseListener( mouseHandler );
        listening = true;
    }

    public void deregisterComponentListeners()
    {
        // Removing a handler that was never added does nothing.
        table.removeMouseListener( mouseHandler );
        listening = false;
    }

    public void setEditable( boolean editable )
    {
        this.editable = editable;
    }

    public boolean isEditable()
    {
        return editable;
    }

    public boolean isCellEditable( int row, int column )
    {
        // One flag decides every cell, whatever its row or column.
        return editable;
    }

    /** Whether the row under the mouse is marked as the user moves; the client's tables do not mark it. */
    public void setRowCursorFeature( boolean enabled )
    {
    }

    /** Whether a cell is edited in an editor of its own (not typed in place). */
    public boolean supportsExtendedEdit( JTable table, int row, int column )
    {
        return false;
    }

    /**
     * Sets up a column of the attribute: its header, its renderer and, when it is not there yet, its
     * place in the table's column model.
     */
    public void prepColumn( JTable table, int index, TableColumn column, Attribute attribute, TableCellRenderer renderer, boolean resizable )
    {
        // The header falls back to "-1020" when "-16009" is not set.
        column.setHeaderValue( attribute.getProperty( "-16009", attribute.getProperty( "-1020" ) ) );
        column.setIdentifier( attribute.getProperty( "-1020" ) );
        column.setCellRenderer( renderer );
        column.setResizable( resizable );
        // Ties this view column to column index of the model.
        column.setModelIndex( index );
        // TableColumn keeps identity equality, so preparing the same column again does not add it
        // twice.
        if ( !Collections.list( table.getColumnModel().getColumns() ).contains( column ) )
            table.addColumn( column );
    }

    /** Sizes the columns to their contents. */
    public void resizeColumns( int firstColumn, int lastColumn, int firstRow, int lastRow )
    {
        // The bounds given are not used: every column is sized over all rows.
        TableHelper.resizeTableColumns( table, 0 );
    }

    public void validate()
    {
        scroller.revalidate();
        table.repaint();
    }

    /** Notes where the mouse was (for the actions that follow). */
    public void captureCurrentContext( MouseEvent e )
    {
    }

    public void leftMouseClick( AdapterInputEvent event )
    {
        int column = table.columnAtPoint( ((MouseEvent) event.getEvent()).getPoint() );
        // A click outside any column gives -1 and is ignored.
        if ( column >= 0 && table.getModel() instanceof TableModelAdapter )
        {
            // The view index is converted because the user may have moved columns.
            Object attribute = ((TableModelAdapter) table.getModel()).getTable().getColumn( table.convertColumnIndexToModel( column ) );
            if ( attribute instanceof Attribute )
                fireAttributeListener( (Attribute) attribute, 0 );
        }
    }

    public void actionPerformed( ActionAdapterEvent event )
    {
    }

    public void addAttributeListener( AttributeListener listener )
    {
        attributeListeners.add( listener );
    }

    protected void fireAttributeListener( Attribute attribute, int options )
    {
        // Listeners are called from a copy, so one may add a listener while being told without
        // breaking the loop.
        for ( Object l : new ArrayList( attributeListeners ) )
            ((AttributeListener) l).attributeSelected( attribute, options );
    }
}
