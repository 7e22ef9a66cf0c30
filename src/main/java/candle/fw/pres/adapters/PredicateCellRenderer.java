package candle.fw.pres.adapters;

import candle.fw.util.ExpressionPredicate;
import candle.kjr.util.Colors;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws the cells of a formula table: a condition (ExpressionPredicate) as its text, a button or a
 * check box (Boolean) as themselves, any other value as its text. Rows alternate their background.
 */
public class PredicateCellRenderer extends DefaultTableCellRenderer
{
    /**
     * Shared by all renderers; each renderer derives its bold font from it when it is built, so a
     * later change does not reach that bold font.
     */
    public static Font textFont = new Font( "Dialog", Font.PLAIN, 12 );
    protected Font textFontBold = textFont.deriveFont( Font.BOLD );

    private final JCheckBox check = new JCheckBox();

    public PredicateCellRenderer( JTable table )
    {
        check.setHorizontalAlignment( JCheckBox.CENTER );
    }

    public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column )
    {
        // A button kept in the model is drawn as itself.
        if ( value instanceof JButton )
            return (JButton) value;
        if ( value instanceof Boolean )
        {
            check.setSelected( ((Boolean) value).booleanValue() );
            // The check box takes the table background: no stripes and no selection color.
            check.setBackground( table.getBackground() );
            return check;
        }
        JLabel label = (JLabel) super.getTableCellRendererComponent( table, value == null ? "" : value.toString(), isSelected, hasFocus, row, column );
        label.setFont( textFont );
        // Runs after the font above and replaces it; the selection colors below come later so they
        // win over the stripe.
        setDefaultCellFontAndColors( table, value, label, row, column );
        if ( isSelected )
        {
            label.setBackground( table.getSelectionBackground() );
            label.setForeground( table.getSelectionForeground() );
        }
        return label;
    }

    /** Sets the font and colors of a cell; rows (or the groups given as row) alternate their background. */
    protected void setDefaultCellFontAndColors( JTable table, Object value, JLabel label, int row, int column )
    {
        label.setFont( value instanceof ExpressionPredicate ? textFontBold : textFont );
        label.setForeground( Color.black );
        // Even rows, from 0, use the table background and odd rows the fixed tint.
        label.setBackground( row % 2 == 0 ? Colors.tableBackground() : new Color( 238, 242, 247 ) );
    }
}
