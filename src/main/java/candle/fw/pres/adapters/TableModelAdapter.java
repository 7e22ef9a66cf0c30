/*
 * Wraps a PBasedTable as a Swing table model, reading each row as a Sequence of cells and each
 * column as an Attribute or other object. Edits are written into the row's Sequence and then fire
 * a one-cell update, while removeRow leaves notifying the listeners to the caller.
 */
package candle.fw.pres.adapters;

import candle.fw.model.Attribute;
import candle.fw.model.PBasedTable;

import com.objectspace.jgl.Sequence;

import javax.swing.table.AbstractTableModel;

/** A PBasedTable as a Swing table model: its rows, and its columns (Attributes). */
public class TableModelAdapter extends AbstractTableModel
{
    private final PBasedTable table;

    public TableModelAdapter( PBasedTable table )
    {
        this.table = table;
    }

    public PBasedTable getTable()
    {
        return table;
    }

    public Sequence getColumns()
    {
        return table.getColumns();
    }

    /** The name of the column's attribute (table.attribute). */
    public String getColumnId( int column )
    {
        Object attribute = table.getColumn( column );
        // Attributes give their "-1020" property. Any other column object gives its String.valueOf
        // text, so a null column yields the text "null".
        return attribute instanceof Attribute ? (String) ((Attribute) attribute).getProperty( "-1020" ) : String.valueOf( attribute );
    }

    public String getColumnName( int column )
    {
        Object attribute = table.getColumn( column );
        // The header prefers the attribute's "-16009" property and falls back to getColumnId.
        // String.valueOf turns a non-string property into text.
        return attribute instanceof Attribute ? String.valueOf( ((Attribute) attribute).getProperty( "-16009", getColumnId( column ) ) )
                : String.valueOf( attribute );
    }

    public int getRowCount()
    {
        return table.getRowCount();
    }

    public int getColumnCount()
    {
        return table.getColumnCount();
    }

    public Object getValueAt( int row, int column )
    {
        Sequence cells = (Sequence) table.at( row );
        // A row with fewer cells than the column index returns an empty string instead of reading
        // past its end. For example, a two-cell row asked for column 2 gives an empty value.
        return column < cells.size() ? cells.at( column ) : "";
    }

    public void setValueAt( Object value, int row, int column )
    {
        ((Sequence) table.at( row )).put( column, value );
        // Only this one cell is reported, so the view repaints just that cell.
        fireTableCellUpdated( row, column );
    }

    /** Removes the row (the caller tells the listeners). */
    public void removeRow( int row )
    {
        table.removeRow( row );
    }
}
