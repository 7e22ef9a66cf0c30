/*
 * Shows a modal two-column table of the attributes that a situation's formula reads, each beside
 * the slot name it maps to, and stores the edited mapping for that situation when OK is pressed.
 * The stored mapping is read once from EIFSlotDataHelper when the dialog is built. Attributes
 * without a stored slot get a default slot name taken from the attribute name. OK copies every
 * row, edited or not, into a new PropertySet and passes it back to EIFSlotDataHelper.putMapping;
 * Cancel only disposes.
 */
package candle.fw.pres.dialogs;

import candle.fw.model.PropertySet;
import candle.fw.pres.ResString;
import candle.fw.util.SituationFormula;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Maps the event slots of a situation forwarded by EIF to the attributes its formula reads: a table
 * of each attribute and the slot it fills; OK writes the mapping (EIFSlotDataHelper).
 */
public class EIFSlotEditorDialog extends JDialog
{
    public EIFSlotEditorDialog( Window owner, String affinity, final String situation, SituationFormula formula )
    {
        super( owner, ResString.getString( "EIF_SLOTS_TITLE" ), ModalityType.APPLICATION_MODAL );
        PropertySet mapping = EIFSlotDataHelper.getMapping( situation );
        // Only the slot column is editable, because OK uses the attribute in column 0 as the key
        // of each mapping entry.
        final DefaultTableModel rows = new DefaultTableModel( new Object[] { ResString.getString( "EIF_SLOT_ATTRIBUTE" ), ResString.getString( "EIF_SLOT_NAME" ) }, 0 )
        {
            public boolean isCellEditable( int row, int column )
            {
                return column == 1;
            }
        };
        for ( Enumeration e = formula.getAttributeNames().elements(); e.hasMoreElements(); )
        {
            String attribute = (String) e.nextElement();
            // The default slot is the text after the attribute's first dot: "ABC.XYZ" has its dot
            // at index 3, so the slot is "XYZ". A name with no dot gives indexOf -1, then
            // substring(0), so the slot is the whole name.
            rows.addRow( new Object[] { attribute, mapping.getProperty( attribute, attribute.substring( attribute.indexOf( '.' ) + 1 ) ) } );
        }
        final JTable table = new JTable( rows );
        JButton ok = new JButton( ResString.getString( "OK" ) ), cancel = new JButton( ResString.getString( "CANCEL" ) );
        ok.addActionListener( e -> {
            // Ends any edit still in progress so that the value being typed reaches the model
            // before the rows are read; without this, the last edit would be lost.
            if ( table.isEditing() )
                table.getCellEditor().stopCellEditing();
            PropertySet slots = new PropertySet();
            for ( int row = 0; row < rows.getRowCount(); row++ )
                slots.putProperty( (String) rows.getValueAt( row, 0 ), String.valueOf( rows.getValueAt( row, 1 ) ) );
            // The whole table is stored, including the default slots, so after one OK every
            // attribute has an explicit mapping.
            EIFSlotDataHelper.putMapping( situation, slots );
            dispose();
        } );
        cancel.addActionListener( e -> dispose() );
        JPanel buttons = new JPanel( new FlowLayout( FlowLayout.RIGHT ) );
        buttons.add( ok );
        buttons.add( cancel );
        getContentPane().add( new JScrollPane( table ), BorderLayout.CENTER );
        getContentPane().add( buttons, BorderLayout.SOUTH );
        setSize( 420, 260 );
        setLocationRelativeTo( owner );
    }
}
