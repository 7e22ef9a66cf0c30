package candle.fw.pres.adapters;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * A table adapter's table with its expression pane above it: the pane shows the text of the cell
 * last clicked. The composite takes over the mouse handling of the tables it listens to, handing a
 * press to the adapter of the table pressed on.
 */
public class GridCellComposite extends JPanel implements MouseListener
{
    /** The pane above the table, showing the cell's expression. */
    public JPanel expPane = new JPanel( new BorderLayout() );

    /**
     * The text is a single space, never empty, so the label keeps the height of a line of text and
     * the expression pane does not collapse.
     */
    private final JLabel expression = new JLabel( " " );
    private final JScrollPane scroller;

    /**
     * @param adapter the adapter of the table
     * @param context the adapter's context (not used by the client's tables)
     * @param font the font of the expression
     * @param withHeader whether the table shows its header in the scroll pane (the columns are shown above the rows otherwise too)
     */
    public GridCellComposite( TableAdapter adapter, Object context, Font font, boolean withHeader )
    {
        super( new BorderLayout() );
        expression.setFont( font );
        expPane.add( expression, BorderLayout.CENTER );
        JTable table = adapter.getTableComponent();
        // The adapter's own handler comes off the table, so it does not see a press a second time;
        // presses reach the adapter only through mousePressed below.
        table.removeMouseListener( adapter.mouseHandler );
        table.addMouseListener( this );
        scroller = new JScrollPane( table );
        add( expPane, BorderLayout.NORTH );
        add( scroller, BorderLayout.CENTER );
    }

    public JScrollPane getScrollPane()
    {
        return scroller;
    }

    /** Clears the expression shown. */
    public void reset()
    {
        expression.setText( " " );
    }

    public void mousePressed( MouseEvent e )
    {
        // This cast holds only while the composite listens to JTables.
        JTable table = (JTable) e.getComponent();
        int row = table.rowAtPoint( e.getPoint() ), column = table.columnAtPoint( e.getPoint() );
        // rowAtPoint and columnAtPoint give -1 outside the cells. A press below the last row then
        // clears the expression.
        Object value = row < 0 || column < 0 ? null : table.getValueAt( row, column );
        expression.setText( value == null || value.toString().length() == 0 ? " " : value.toString() );
        // Only a ToolTipTable with an adapter has the press passed on. Any other table just
        // updates the expression.
        if ( table instanceof TableAdapter.ToolTipTable && ((TableAdapter.ToolTipTable) table).getAdapter() != null )
            TableAdapter.handleMouse( ((TableAdapter.ToolTipTable) table).getAdapter(), e );
    }

    public void mouseReleased( MouseEvent e )
    {
        // Popup triggers are checked on release because some platforms report the trigger on
        // release rather than on press. Releases that are not popup triggers are not passed on.
        if ( e.isPopupTrigger() && e.getComponent() instanceof TableAdapter.ToolTipTable )
            TableAdapter.handleMouse( ((TableAdapter.ToolTipTable) e.getComponent()).getAdapter(), e );
    }

    public void mouseClicked( MouseEvent e )
    {
    }

    public void mouseEntered( MouseEvent e )
    {
    }

    public void mouseExited( MouseEvent e )
    {
    }
}
