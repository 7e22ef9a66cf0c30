package candle.fw.pres.dialogs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.Collator;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Sorts the rows of one of the two tables of the history configuration (the locked table of group
 * names and the table of their settings) when the user clicks a column header; modelIndex maps a
 * shown row to the row of the model. The two tables show one row list: each table's model maps its
 * rows through the other table's sorter, so only one of the two sorters sorts at a time, and
 * sorting one cancels the other.
 */
public class HistoryConfigurationTableSorter extends AbstractTableModel
{
    /**
     * The marks are appended to the column name, so a marked header reads as the name plus one of
     * these.
     */
    private static final String ASCENDING = " \u25b2", DESCENDING = " \u25bc";

    private final TableModel model;
    private HistoryConfigurationTableSorter otherSorter = null;
    private Integer[] indexes = null;
    private int sortedCol = -1;
    private boolean ascending = true;
    private JTableHeader header = null;

    public HistoryConfigurationTableSorter( TableModel model, TableModel otherModel )
    {
        this( model, otherModel, false );
    }

    /**
     * @param otherModel the model of the other table; when the rows of either model change, sorting
     *                   stops
     * @param locked whether this is the sorter of the locked table; both kinds sort alike
     */
    public HistoryConfigurationTableSorter( TableModel model, TableModel otherModel, boolean locked )
    {
        this.model = model;
        // A change to this model's rows makes the sorted order stale, so sorting stops before the
        // change reaches this table's listeners.
        model.addTableModelListener( e -> {
            cancelSorting();
            fireTableChanged( e );
        } );
        otherModel.addTableModelListener( e -> cancelSorting() );
    }

    public void setOtherSorter( HistoryConfigurationTableSorter other )
    {
        otherSorter = other;
    }

    public TableModel getTableModel()
    {
        return model;
    }

    /** The model row shown in row; rows are their own when unsorted. */
    public int modelIndex( int row )
    {
        Integer[] current = indexes;
        // The field is read once, so the null check and the lookup see the same array. A row
        // outside it passes through unchanged rather than throwing.
        return current == null || row < 0 || row >= current.length ? row : current[row].intValue();
    }

    /** Shows the rows in model order again; the header keeps its sort mark until resetSortImage. */
    public void cancelSorting()
    {
        indexes = null;
    }

    public int getSortedCol()
    {
        return sortedCol;
    }

    /** Removes the sort mark from the header of model column col (none when col is -1). */
    public void resetSortImage( TableColumnModel tcm, int col )
    {
        mark( tcm, col, "" );
        sortedCol = -1;
    }

    private void mark( TableColumnModel tcm, int col, String sign )
    {
        // A col of -1 marks nothing. View and model column order can differ, so columns are
        // matched by model index, not by position.
        for ( int view = 0; col >= 0 && view < tcm.getColumnCount(); view++ )
        {
            TableColumn column = tcm.getColumn( view );
            if ( column.getModelIndex() == col )
                column.setHeaderValue( model.getColumnName( col ) + sign );
        }
        if ( header != null )
            header.repaint();
    }

    /** Names the header of column index after the model's column. */
    public void setColumnHeader( TableModel headerModel, TableColumn column, int index )
    {
        column.setHeaderValue( headerModel.getColumnName( index ) );
    }

    /** Sorts by the column whose header the user clicks; a second click reverses the order. */
    public void setTableHeader( final JTableHeader tableHeader )
    {
        header = tableHeader;
        header.addMouseListener( new MouseAdapter()
        {
            public void mouseClicked( MouseEvent e )
            {
                int view = header.columnAtPoint( e.getPoint() );
                if ( view >= 0 )
                {
                    int col = header.getColumnModel().getColumn( view ).getModelIndex();
                    // A second click on the column sorted ascending sorts it descending. Any other
                    // click sorts ascending, so a third click on one column sorts it up again.
                    sortByColumn( col, col != sortedCol || !ascending );
                }
            }
        } );
    }

    private void sortByColumn( final int col, boolean up )
    {
        // Only one sorter may sort at a time. The other one drops its order and its mark and
        // refreshes its table before this one builds a new order.
        if ( otherSorter != null )
        {
            otherSorter.cancelSorting();
            if ( otherSorter.header != null )
                otherSorter.resetSortImage( otherSorter.header.getColumnModel(), otherSorter.sortedCol );
            otherSorter.fireTableDataChanged();
        }
        // Clears the mark of the column sorted before, even when the same column is clicked again.
        resetSortImage( header.getColumnModel(), sortedCol );
        cancelSorting();
        final Collator collator = Collator.getInstance();
        Integer[] order = new Integer[model.getRowCount()];
        for ( int i = 0; i < order.length; i++ )
        {
            order[i] = Integer.valueOf( i );
        }
        // Cell text is compared by the default locale's collation, and a null cell counts as empty
        // text.
        Comparator<Integer> byValue = ( a, b ) -> collator.compare( text( a.intValue(), col ), text( b.intValue(), col ) );
        // Arrays.sort is stable for objects, so rows with equal text keep their model order in
        // either direction.
        Arrays.sort( order, up ? byValue : byValue.reversed() );
        indexes = order;
        sortedCol = col;
        ascending = up;
        mark( header.getColumnModel(), col, up ? ASCENDING : DESCENDING );
        fireTableDataChanged();
    }

    private String text( int row, int col )
    {
        Object value = model.getValueAt( row, col );
        return value == null ? "" : value.toString();
    }

    public int getRowCount()
    {
        return model.getRowCount();
    }

    public int getColumnCount()
    {
        return model.getColumnCount();
    }

    public String getColumnName( int col )
    {
        return model.getColumnName( col );
    }

    /**
     * row is a shown row; the model is read at the row it maps to.
     */
    public Object getValueAt( int row, int col )
    {
        return model.getValueAt( modelIndex( row ), col );
    }

    public void setValueAt( Object value, int row, int col )
    {
        model.setValueAt( value, modelIndex( row ), col );
    }
}
