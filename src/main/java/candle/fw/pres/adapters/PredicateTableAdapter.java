/*
 * updateComponentFromModel rebuilds a PBasedTable from the situation's formula, one row per
 * element of its logic array, with a column added whenever no free column of a condition's
 * attribute exists. showTable wraps that table in a fresh TableModelAdapter and puts the shared
 * condition editor and a new renderer on every column. The buttons change the table in place and
 * redisplay it, each first committing any open cell edit. updateModelFromComponent reads the cells
 * back through toPredicate, refuses empty values or an empty formula, and writes a formula graph
 * into the situation. cleanupAfterCommit records the committed text that later changes are
 * compared with.
 */
package candle.fw.pres.adapters;

import candle.fw.model.Attribute;
import candle.fw.model.ExpressionGraphNode;
import candle.fw.model.PBasedArray;
import candle.fw.model.PBasedModel;
import candle.fw.model.PBasedTable;
import candle.fw.model.SituationAttribute;
import candle.fw.pres.ResString;
import candle.fw.pres.dialogs.AttributeSelectionDialog;
import candle.fw.util.ExpressionPredicate;
import candle.fw.util.SituationFormula;
import candle.kjr.util.FixMessageFormat;

import com.objectspace.jgl.Array;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;

/**
 * The formula editor of a situation (its model is "-1001"): a table of its conditions, a column per
 * attribute and a row per OR, with buttons that add conditions (chosen in the attribute selection
 * dialog), add and remove rows and open the situation's expression overrides. Taking the changes
 * refuses a condition without a value and a formula without a condition.
 */
public class PredicateTableAdapter extends BasicEditTableAdapter
{
    private static final ResourceBundle messages = ResourceBundle.getBundle( "candle.fw.resources.KfwMessageBundle" );

    private final JPanel view = new JPanel( new BorderLayout() );
    /**
     * Kept as a field because its enabled state changes with the situation and after each commit.
     */
    private final JButton override = button( "OVERRIDE_BUTTON", "SIT_OVERRIDE" );
    private final PredicateCellEditor editor = new PredicateCellEditor();
    /**
     * Holds the error raised while turning the loaded formula into rows; while it is set,
     * updateModelFromComponent refuses to write the formula.
     */
    private IllegalArgumentException unconverted;

    public PredicateTableAdapter()
    {
        JPanel buttons = new JPanel( new FlowLayout( FlowLayout.LEFT ) );
        JButton add = button( "ADD_CONDITIONS_BUTTON", "SIT_ADD_CONDITIONS" );
        JButton addRow = button( "ADD_ROW_BUTTON", "SIT_ADD_ROW" );
        JButton removeRow = button( "REMOVE_ROW_BUTTON", "SIT_REMOVE_ROW" );
        add.addActionListener( e -> addConditions() );
        addRow.addActionListener( e -> addRow() );
        removeRow.addActionListener( e -> removeRow() );
        override.addActionListener( e -> openOverrides() );
        for ( JButton b : new JButton[] { add, addRow, removeRow, override } )
            buttons.add( b );
        view.add( buttons, BorderLayout.NORTH );
        // The inherited table component sits below the buttons, and getComponent returns the
        // wrapping panel, so the buttons are shown together with the table.
        view.add( (Component) super.getComponent(), BorderLayout.CENTER );
        getTableComponent().setRowHeight( 24 );
        getTableComponent().setName( "FORMULA_TABLE" );
        // With auto resize off, each column keeps the 260 pixels set in showTable, and the table
        // scrolls sideways when there are many conditions.
        getTableComponent().setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
    }

    private static JButton button( String name, String textKey )
    {
        JButton b = new JButton( ResString.getString( textKey ) );
        b.setName( name );
        return b;
    }

    public Object getComponent()
    {
        return view;
    }

    private PBasedModel situation()
    {
        return (PBasedModel) getProperty( "-1001" );
    }

    private PBasedTable table()
    {
        return (PBasedTable) getModel();
    }

    /** Shows the formula of the situation. */
    public void updateComponentFromModel()
    {
        PBasedModel situation = situation();
        if ( situation == null )
            return;
        // A fresh table is built each time and also carries the situation under "-1001", so no
        // rows or columns are left from the previous display.
        PBasedTable table = new PBasedTable();
        table.putProperty( "-1001", situation );
        Object formula = situation.getProperty( "-17007b" );
        Array logic = new Array();
        unconverted = null;
        try
        {
            // Only a SituationFormula with at least one unique predicate is converted; any other
            // value gives a table with no rows.
            if ( formula instanceof SituationFormula && ((SituationFormula) formula).uniquePredicateCount() > 0 )
                logic = ((SituationFormula) formula).formLogicArray();
        }
        catch ( IllegalArgumentException e )
        {
            unconverted = e;
            // On failure the table is shown empty, and the error is kept for
            // updateModelFromComponent.
            logic = new Array();
        }
        for ( Enumeration rows = logic.elements(); rows.hasMoreElements(); )
        {
            // The row is sized to the columns that exist so far; place may add columns while this
            // row is filled, and earlier rows are padded to match.
            PBasedArray row = new PBasedArray( new Object[table.getColumnCount()] );
            for ( int i = 0; i < row.size(); i++ )
                row.put( i, "" );
            for ( Enumeration cells = ((Array) rows.nextElement()).elements(); cells.hasMoreElements(); )
                place( table, row, (ExpressionPredicate) ((ExpressionGraphNode) cells.nextElement()).target() );
            table.addRow( row );
        }
        setModel( table );
        situation.putProperty( "-17023", this );
        // The override button is disabled when the situation's "-17015" property is Boolean.TRUE.
        override.setEnabled( !Boolean.TRUE.equals( situation.getProperty( "-17015" ) ) );
        showTable();
    }

    /** Puts the condition into row (not in the table yet), in the first empty column of its attribute (a new column when none is). */
    private static void place( PBasedTable table, PBasedArray row, ExpressionPredicate predicate )
    {
        for ( int column = 0; column < table.getColumnCount(); column++ )
        {
            // Columns are matched by comparing the predicate id with the column's text, and only
            // an empty cell is taken. For example, two conditions on the same attribute in one row
            // use two separate columns of that attribute.
            if ( predicate.id().equals( String.valueOf( table.getColumn( column ) ) ) && "".equals( row.at( column ) ) )
            {
                row.put( column, predicate );
                return;
            }
        }
        // Conditions for which isSituation is true get a SituationAttribute column; all others get
        // the named attribute.
        addColumn( table, predicate.isSituation() ? new SituationAttribute( predicate.id(), null ) : attribute( predicate.id() ) );
        // addColumn pads only the rows already in the table, and this row is not in it yet, so the
        // new cell is appended here and lands in the new last column.
        row.add( predicate );
    }

    private static Attribute attribute( String name )
    {
        Attribute attribute = Attribute.getAttribute( name );
        // An unknown name still gets a column: a bare Attribute whose "-1020" property holds the
        // name.
        if ( attribute == null )
        {
            attribute = new Attribute();
            attribute.putProperty( "-1020", name );
        }
        return attribute;
    }

    /** Adds a column of the attribute, empty in every row. */
    private static void addColumn( PBasedTable table, Attribute attribute )
    {
        table.addColumn( attribute );
        for ( Enumeration rows = table.elements(); rows.hasMoreElements(); )
            ((PBasedArray) rows.nextElement()).add( "" );
    }

    private void showTable()
    {
        JTable jtable = getTableComponent();
        // createDefaultColumnsFromModel rebuilds every TableColumn, which drops renderers, editors
        // and widths. For that reason they are set again on each call, and the one editor is
        // shared by all columns.
        jtable.setModel( new TableModelAdapter( table() ) );
        jtable.createDefaultColumnsFromModel();
        for ( int i = 0; i < jtable.getColumnCount(); i++ )
        {
            TableColumn column = jtable.getColumnModel().getColumn( i );
            column.setCellRenderer( new PredicateCellRenderer( jtable ) );
            column.setCellEditor( editor );
            column.setPreferredWidth( 260 );
        }
        // The valid attributes are kept in step with the table's current columns.
        getValidAttributes().setColumns( table().getColumns() );
        validate();
    }

    /** Adds the conditions of the attributes the user chooses; the first row comes with them. */
    private void addConditions()
    {
        PBasedModel situation = situation();
        AttributeSelectionDialog dialog = AttributeSelectionDialog.make( view, (String) situation.getProperty( "-1032" ), table(), false, false,
                (String) situation.getProperty( "-1020" ) );
        dialog.setGroups( true );
        dialog.run();
        Vector chosen = dialog.getSelectedAttributes();
        // Nothing changes when the dialog returns no selection or an empty one.
        if ( chosen == null || chosen.isEmpty() )
            return;
        // An open edit is committed before columns are added, so its value is stored in the table
        // as it was.
        stopEditing();
        for ( Object a : chosen )
            addColumn( table(), (Attribute) a );
        // An empty table gets a first row, so the new conditions have a cell to edit.
        if ( table().getRowCount() == 0 )
            addRow();
        showTable();
    }

    private void addRow()
    {
        stopEditing();
        PBasedArray row = new PBasedArray( new Object[table().getColumnCount()] );
        for ( int i = 0; i < row.size(); i++ )
            row.put( i, "" );
        table().addRow( row );
        showTable();
    }

    private void removeRow()
    {
        stopEditing();
        // With no row selected the index is -1, and nothing is removed.
        int row = getTableComponent().getSelectedRow();
        if ( row >= 0 )
        {
            table().removeRow( row );
            showTable();
        }
    }

    private void stopEditing()
    {
        if ( getTableComponent().isEditing() )
            getTableComponent().getCellEditor().stopCellEditing();
    }

    /**
     * Takes the conditions into the situation's formula ("-17007b" and its text "-17007a"); a changed
     * formula is marked to be sent ("-17037").
     */
    public void updateModelFromComponent()
    {
        PBasedModel situation = situation();
        if ( situation == null || table() == null )
            return;
        // Committing the open edit first makes the cell being typed in part of the checks below.
        stopEditing();
        if ( unconverted != null )
            throw new IllegalStateException( unconverted.getMessage() );
        int conditions = 0;
        for ( int row = 0; row < table().getRowCount(); row++ )
        {
            for ( int column = 0; column < table().getColumnCount(); column++ )
            {
                ExpressionPredicate predicate = toPredicate( columnId( column ), table().getCell( row, column ) );
                // A condition without a value is refused. The message names the column by its
                // "-16009" property, or by the predicate id when that property is absent.
                if ( predicate != null && predicate.value().length() == 0 )
                    throw new IllegalStateException( FixMessageFormat.format( messages.getString( "FORMULA_VALUE_EMPTY" ),
                            new Object[] { ((Attribute) table().getColumn( column )).getProperty( "-16009", predicate.id() ) } ) );
                conditions += predicate == null ? 0 : 1;
            }
        }
        if ( conditions == 0 )
            throw new IllegalStateException( messages.getString( "FORMULA_NO_CONDITION" ) );
        // An existing SituationFormula is reused and only its formula is replaced; otherwise a new
        // one is made.
        SituationFormula formula = situation.getProperty( "-17007b" ) instanceof SituationFormula
                ? (SituationFormula) situation.getProperty( "-17007b" ) : new SituationFormula();
        formula.setFormula( formula.formGraphFromLogicArray( convertTableToLogicArray( 0, 0, -1, -1 ) ) );
        String text = formula.formula();
        // The new text is compared with "-17007d", the text recorded by cleanupAfterCommit, with
        // "" when none has been recorded. A new situation with any condition is therefore always
        // marked.
        if ( !text.equals( situation.getProperty( "-17007d", "" ) ) )
            situation.putProperty( "-17037", Boolean.TRUE );
        situation.putProperty( "-17007b", formula );
        if ( !text.equals( situation.getProperty( "-17007a" ) ) )
            situation.putProperty( "-17007a", text );
    }

    /** The attribute group (table) of the formula's first attribute, or null. */
    public String getGroupConstraint()
    {
        if ( table() == null || table().getColumnCount() == 0 )
            return null;
        String name = String.valueOf( table().getColumn( 0 ) );
        // The part before the first dot is the group, so "Table.Attr" gives "Table" and "Attr"
        // gives null.
        return name.indexOf( '.' ) < 0 ? null : name.substring( 0, name.indexOf( '.' ) );
    }

    /** Called once the situation is written: the formula sent is the one to compare with from now on. */
    public void cleanupAfterCommit()
    {
        PBasedModel situation = situation();
        if ( situation != null )
            situation.putProperty( "-17007d", situation.getProperty( "-17007a" ) );
        // After a commit the override button is enabled whenever there is a situation, regardless
        // of "-17015".
        override.setEnabled( situation != null );
    }

    /**
     * Opens the situation's expression overrides for the first managed system it is distributed
     * to: groups of changed conditions, each with the calendar it applies in.
     */
    private void openOverrides()
    {
        PBasedModel situation = situation();
        Array distribution = (Array) situation.getProperty( "-17005", new Array() );
        Object first = distribution.size() == 0 ? null : distribution.at( 0 );
        // A distribution entry may be a model, whose "-1020" property is used, or the name itself
        // as a String. An empty distribution gives no node, and the context then carries "".
        String node = first instanceof PBasedModel ? (String) ((PBasedModel) first).getProperty( "-1020" ) : (String) first;
        Hashtable context = new Hashtable();
        context.put( "-17023", this );
        context.put( "-1001", situation );
        context.put( "-1022", situation.getProperty( "-1020" ) );
        context.put( "NODE", node == null ? "" : node );
        context.put( "MANAGED_SYSTEM", Boolean.TRUE );
        final ExpressionEditorDualTableAdapter overrides = new ExpressionEditorDualTableAdapter( context );
        overrides.updateComponentFromModel();
        // The dialog is modal, so setVisible at the end blocks until the dialog is disposed.
        final JDialog dialog = new JDialog( SwingUtilities.getWindowAncestor( view ), ResString.getString( "SIT_OVERRIDE" ), JDialog.DEFAULT_MODALITY_TYPE );
        JPanel buttons = new JPanel( new FlowLayout( FlowLayout.RIGHT ) );
        JButton ok = button( "OK_BUTTON", "OK" ), removeAll = button( "REMOVE_ALL_BUTTON", "SIT_OVERRIDE_REMOVE_ALL" ), cancel = button( "CANCEL_BUTTON", "CANCEL" );
        ok.addActionListener( e -> {
            try
            {
                // checkForUpdates throws to refuse the changes. In that case dispose is skipped
                // and the dialog stays open.
                overrides.checkForUpdates( dialog, false );
                dialog.dispose();
            }
            catch ( Exception refused )
            {
                // the editor has told the user why; the dialog stays open
            }
        } );
        removeAll.addActionListener( e -> overrides.removeAll( dialog ) );
        cancel.addActionListener( e -> dialog.dispose() );
        buttons.add( ok );
        buttons.add( removeAll );
        buttons.add( cancel );
        dialog.getContentPane().add( (Component) overrides.getLayoutComponent(), BorderLayout.CENTER );
        dialog.getContentPane().add( buttons, BorderLayout.SOUTH );
        dialog.setSize( 760, 360 );
        dialog.setLocationRelativeTo( view );
        dialog.setVisible( true );
    }
}
