/*
 * Edits one cell of the formula table as a condition, using a function box, an operator box and a
 * card panel that shows either a plain value field or the range component.
 * getTableCellEditorComponent loads the cell's predicate into these widgets, and showFunction
 * switches the card to match the function. getCellEditorValue then builds a new
 * ExpressionPredicate from what is shown. The column's attribute is stored by the first call and
 * reused by the second, so the value is always built for the column that was opened last.
 */
package candle.fw.pres.adapters;

import candle.fw.pres.ResString;
import candle.fw.pres.dialogs.BetweenTextComponent;
import candle.fw.util.ExpressionPredicate;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * Edits a condition of the formula table: its function (the attribute's value, or whether it lies
 * in a range: BETWEEN, entered with the between dialog), its operator and its value.
 */
public class PredicateCellEditor extends AbstractCellEditor implements TableCellEditor
{
    /**
     * These strings are the card names of the value panel, and by index they also match the
     * function box: index 1 is BETWEEN in the box, on the card and in the predicate's function.
     */
    private static final String[] FUNCTIONS = { "VALUE", "BETWEEN" };

    private final JComboBox function = new JComboBox( new String[] { ResString.getString( "FUNCTION_VALUE" ), ResString.getString( "FUNCTION_BETWEEN" ) } );
    private final JComboBox operator = new JComboBox();
    private final JTextField value = new JTextField();
    private final BetweenTextComponent range = new BetweenTextComponent();
    private final JPanel values = new JPanel( new CardLayout() );
    private final JPanel editor = new JPanel( new BorderLayout() );
    private String attribute = null;

    public PredicateCellEditor()
    {
        // Operators are added in the order of ExpressionPredicate.OPERATORS, so getCellEditorValue
        // can map the selected index back to its code.
        for ( String[] o : ExpressionPredicate.OPERATORS )
            operator.addItem( o[1] );
        function.setName( "FORMULA_FUNCTION" );
        operator.setName( "FORMULA_OPERATOR" );
        value.setName( "FORMULA_VALUE" );
        values.add( value, FUNCTIONS[0] );
        values.add( range, FUNCTIONS[1] );
        JPanel left = new JPanel( new BorderLayout() );
        left.add( function, BorderLayout.WEST );
        left.add( operator, BorderLayout.CENTER );
        editor.add( left, BorderLayout.WEST );
        editor.add( values, BorderLayout.CENTER );
        function.addActionListener( e -> showFunction() );
        // Pressing Enter in the value field commits the cell.
        value.addActionListener( e -> stopCellEditing() );
    }

    private void showFunction()
    {
        boolean between = function.getSelectedIndex() == 1;
        // A range has no operator of its own, so the box is disabled and getCellEditorValue gives
        // *EQ for BETWEEN.
        operator.setEnabled( !between );
        ((CardLayout) values.getLayout()).show( values, FUNCTIONS[between ? 1 : 0] );
    }

    public Component getTableCellEditorComponent( JTable table, Object cell, boolean isSelected, int row, int column )
    {
        // The view column is converted to the model column, so the attribute stays right after the
        // user moves columns.
        attribute = ((TableModelAdapter) table.getModel()).getColumnId( table.convertColumnIndexToModel( column ) );
        ExpressionPredicate predicate = BasicEditTableAdapter.toPredicate( attribute, cell );
        boolean between = predicate != null && "BETWEEN".equals( predicate.function() );
        function.setSelectedIndex( between ? 1 : 0 );
        // An empty cell, with no predicate, starts on the symbol of *EQ.
        operator.setSelectedItem( ExpressionPredicate.symbol( predicate == null ? "*EQ" : predicate.operator() ) );
        value.setText( predicate == null || between ? "" : predicate.value() );
        // Only one of the two value widgets gets the predicate's value; the other is cleared so
        // that no text is left from a previous cell.
        range.setText( between ? predicate.value() : "" );
        showFunction();
        return editor;
    }

    /** The condition entered: an ExpressionPredicate of the column's attribute. */
    public Object getCellEditorValue()
    {
        if ( function.getSelectedIndex() == 1 )
            return new ExpressionPredicate( attribute, "BETWEEN", "*EQ", range.getText().trim() );
        return new ExpressionPredicate( attribute, "VALUE", ExpressionPredicate.OPERATORS[operator.getSelectedIndex()][0], value.getText().trim() );
    }

    public boolean isCellEditable( EventObject event )
    {
        // Editing starts on any event, including a single click.
        return true;
    }
}
