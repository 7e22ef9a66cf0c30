package candle.fw.pres.adapters;

import candle.fw.model.ExpressionGraphNode;
import candle.fw.model.PBasedTable;
import candle.fw.util.ExpressionPredicate;

import com.objectspace.jgl.Array;

import javax.swing.table.TableModel;

/**
 * A table whose cells are the conditions of a formula: a row is an AND of its cells, the rows an OR.
 * A cell holds an ExpressionPredicate, text typed for one (an operator and a value, such as
 * ">= 90"; a value alone compares equal) or nothing.
 */
public class BasicEditTableAdapter extends TableAdapter
{
    /** The attributes (columns) the formula editor works with now. */
    private static final PBasedTable validAttributes = new PBasedTable();

    public static PBasedTable getValidAttributes()
    {
        return validAttributes;
    }

    /**
     * The conditions of the cells from startRow and startColumn (rowCount rows and columnCount
     * columns, -1 for all the rest): one Array of ExpressionGraphNodes per row.
     */
    public Array convertTableToLogicArray( int startRow, int startColumn, int rowCount, int columnCount )
    {
        TableModel model = getTableComponent().getModel();
        // A count of -1 takes everything to the end; otherwise the range is clipped to the model.
        // With 10 rows, startRow 8 and rowCount 5 give rows 8 and 9.
        int lastRow = rowCount < 0 ? model.getRowCount() : Math.min( model.getRowCount(), startRow + rowCount );
        int lastColumn = columnCount < 0 ? model.getColumnCount() : Math.min( model.getColumnCount(), startColumn + columnCount );
        Array logic = new Array();
        for ( int row = startRow; row < lastRow; row++ )
        {
            Array cells = new Array();
            for ( int column = startColumn; column < lastColumn; column++ )
            {
                ExpressionPredicate predicate = toPredicate( columnId( column ), model.getValueAt( row, column ) );
                if ( predicate != null )
                    cells.add( new ExpressionGraphNode( ExpressionGraphNode.PREDICATE, predicate ) );
            }
            // A row with no conditions still adds an empty Array, so entry i always belongs to row
            // startRow + i.
            logic.add( cells );
        }
        return logic;
    }

    /** The attribute (table.attribute) of the column. */
    protected String columnId( int column )
    {
        TableModel model = getTableComponent().getModel();
        // Only a TableModelAdapter knows the attribute id; any other model gives the column's
        // display name.
        return model instanceof TableModelAdapter ? ((TableModelAdapter) model).getColumnId( column ) : model.getColumnName( column );
    }

    /** The condition a cell of the attribute's column holds, or null for an empty cell. */
    public static ExpressionPredicate toPredicate( String attribute, Object cell )
    {
        if ( cell instanceof ExpressionPredicate )
            return (ExpressionPredicate) cell;
        String text = cell == null ? "" : cell.toString().trim();
        if ( text.length() == 0 )
            return null;
        // The first entry from the end whose either form starts the text wins. An operator that
        // begins another, as ">" begins ">=", must therefore sit before it in OPERATORS, or ">=
        // 90" would keep "= 90" as its value.
        for ( int i = ExpressionPredicate.OPERATORS.length - 1; i >= 0; i-- )
        {
            String[] operator = ExpressionPredicate.OPERATORS[i];
            if ( text.startsWith( operator[1] ) || text.startsWith( operator[0] ) )
            {
                // The matched form is cut off and the rest trimmed; the operator stored is always
                // form [0]. A form followed by "  5" leaves "5".
                String value = text.substring( text.startsWith( operator[1] ) ? operator[1].length() : operator[0].length() ).trim();
                return new ExpressionPredicate( attribute, "VALUE", operator[0], value );
            }
        }
        // A value with no operator compares equal: "90" becomes *EQ "90".
        return new ExpressionPredicate( attribute, "VALUE", "*EQ", text );
    }
}
