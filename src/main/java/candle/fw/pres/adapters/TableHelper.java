/*
 * Sets up Swing tables with a shared look and sizes their columns from the text they show.
 * prepStdTable and prepStdHeaderRenderer give a table its colors, fonts, a StdTableHeader and
 * centered multi-line header labels. resizeTableColumns then asks each header and cell renderer
 * for a component, measures it through getPrefColumnWidth, and caps the result at the widest
 * optionally truncated text. resizeTableColumnHeaders sizes columns from the headers alone. Fonts,
 * the header background image and a sizing label are static and shared by every table.
 */
package candle.fw.pres.adapters;

import candle.fw.FW_Globals;
import candle.fw.pres.ResImage;
import candle.fw.resources.KfwBundle;
import candle.fw.util.ExpressionPredicate;
import candle.kjr.resource.Bundle;
import candle.kjr.swing.MultiLabel;
import candle.kjr.swing.StateLabel;
import candle.kjr.swing.TiledPanel;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.entryOf;
import candle.kjr.util.Colors;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class TableHelper
{
    /**
     * Trace unit; each public entry point opens a Function mark from it and closes it with exit
     * before returning.
     */
    static Unit unit = new Unit("TableHelper", "candle.fw.pres", "1.12");
    public static final String IBMCopyright = FW_Globals.IBMCopyright;

    private static final Bundle bundle = KfwBundle.getBundle();

    // static standard fonts for tables
    private static final Font stdTableFont = new Font("SansSerif", Font.PLAIN,12);
    private static final Font stdTableHeaderFont = new Font("SansSerif",Font.PLAIN,12);

    // column padding for calculating column widths
    private static final int COLUMN_FUDGE = 15;

    // background image for table column headers
    private static final ImageIcon headerBgImage = new ImageIcon(ResImage.getImage("kFWD068"));
    
    // label for sizing text of panel renderers
    private static JLabel sizerLabel = new JLabel();

    /**
     * Flag for imposing texture on table headers. Only applied
     * if running on Windows.
     */
    private static boolean doTexture = (System.getProperty("os.name", "")).indexOf("Windows") != -1;

    /**
     * Return standard fonts for use with all tables.
     */
    public static final Font getStdFont()
    {
        return stdTableFont;
    }

    /**
     * Return standard fonts for use with all table headers.
     */
    public static final Font getStdHeaderFont()
    {
        return stdTableHeaderFont;
    }

    /**
     * Put the standard touches on a table.
     * @param table the table to work on
     * @param allowColumnReordering whether the user may reorder the columns
     */
    public static void prepStdTable(JTable table,boolean allowColumnReordering)
    {
        // The existing cell state is kept; only colors, font, buffering, resize mode and header
        // are changed.
        Function mark = unit.entry(entryOf.Private,"prepStdTable(JTable)");

        table.setBackground(Colors.tableBackground());
        table.setGridColor(Colors.tableGrid());

        table.setFont(getStdFont());

        table.setDoubleBuffered(true);

        // Turning automatic resizing off keeps the widths set by resizeTableColumns instead of
        // letting the table stretch columns to fit its viewport.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        JTableHeader th = table.getTableHeader();

        // Allow the table header to be an image
        if (!(th instanceof StdTableHeader)) {
            // The replacement header shares the table's column model, so existing columns and
            // widths carry over.
            th = new StdTableHeader(table.getColumnModel());
            table.setTableHeader(th);
        }

        th.setFont(getStdHeaderFont());

        th.setReorderingAllowed(allowColumnReordering);

        mark.exit();
    }

    /**
     * Register a label renderer for the column headers.
     * Render column headers with centered labels.
     */
    public static void prepStdHeaderRenderer(JTable table)
    {
        Function mark = unit.entry(entryOf.Private,"prepStdHeaderRenderer(JTable)");

        // One renderer instance is shared by all columns, which works because it builds a fresh
        // component on each call.
        StdHeaderRenderer thr = new StdHeaderRenderer();
        TableColumnModel cm = table.getColumnModel();
        int ncols = cm.getColumnCount();
        for (int x=0;x<ncols;x++)
        {
            cm.getColumn(x).setHeaderRenderer(thr);
        }

        mark.exit();
    }

    /**
     * Sets each column's preferred and current width from its header and every non-null cell
     * value, with text longer than maxTextLength cut and given "..." (0 or less means no cut). For
     * example, a cell whose component prefers 120 pixels but whose text measures 90 gets 90 plus
     * COLUMN_FUDGE, or 105.
     */
    public static void resizeTableColumns(JTable table,int maxTextLength)
    {
        Function mark = unit.entry(entryOf.Private,"resizeTableColumns(JTable,int)");

        int colWidth=0;   // preferred width for a column
        int otherWidth;   // preferred width for a cell value
        int rows=table.getRowCount();
        TableColumnModel columnModel = table.getColumnModel();
        int columnCount = columnModel.getColumnCount();
        TableColumn aColumn=null;
        TableCellRenderer aRenderer=null;
        TableCellRenderer hRenderer=null;
        int aWidth=0,textWidth;
        Font aFont=table.getFont();
        FontMetrics fm;
        Component c=null;
        // Shared across all columns and never reset: columns are left as they are only until some
        // cell in this or an earlier column gives a positive width, and every later column is
        // resized.
        boolean allColsZero=true;
        StringBuffer buf = new StringBuffer("");

        for (int col=0;col<columnCount;col++)
        {
            aColumn=columnModel.getColumn(col);
            aRenderer=aColumn.getCellRenderer();
            hRenderer=aColumn.getHeaderRenderer();
            colWidth=0;

            if (hRenderer!=null)
            {
                // account for column header width
                c=hRenderer.getTableCellRendererComponent(table,aColumn.getHeaderValue(),false,false,0,col);
            } else {
                JLabel h=new JLabel(aColumn.getHeaderValue().toString().trim());
                c=h;
                h.setFont(aFont);
            }
            fm=c.getFontMetrics(c.getFont());
            buf.setLength(0);
            aWidth = getPrefColumnWidth(aColumn.getHeaderValue(),c);
            if (c instanceof JLabel) {
                buf.append(((JLabel)c).getText().trim());
            } else {
                buf.append(c.toString().trim());
            }
            // With maxTextLength 3, a header "Status" is measured as "Sta...".
            if (maxTextLength>0 && buf.length()>maxTextLength)
            {
                buf.setLength(maxTextLength);
                buf.append("...");
            }
            // The cap below is the widest of the header's and the cells' texts.
            textWidth = fm.stringWidth(buf.toString());
            if (aWidth > colWidth) {
                colWidth = aWidth;
            }

            for (int row=0;row<rows;row++)
            {
                // account for each row in the table
                Object o=table.getValueAt(row,col);
                if (o!=null)
                {
                    // Null cells are skipped entirely, so a column of nulls keeps only its header
                    // width.
                    if (aRenderer!=null)
                    {
                        c=aRenderer.getTableCellRendererComponent(table,o,false,false,row,col);
                    } else {
                        JLabel h=new JLabel(o.toString());
                        c=h;
                        h.setFont(aFont);
                    }
                    fm=c.getFontMetrics(c.getFont());
                    buf.setLength(0);
                    // Label cells are measured by their text; other components by their toString.
                    if (c instanceof JLabel) {
                        buf.append(((JLabel)c).getText().trim());
                    } else {
                        buf.append(c.toString().trim());
                    }
                    if (maxTextLength>0 && buf.length()>maxTextLength)
                    {
                        buf.setLength(maxTextLength);
                        buf.append("...");
                    }
                    textWidth = Math.max(textWidth, fm.stringWidth(buf.toString()));

                    // The renderer component's own width, icon included, competes with the text
                    // width; the smaller of the widest of each wins below.
                    otherWidth = getPrefColumnWidth(o,c);
                    if (otherWidth > colWidth)
                    {
                        colWidth = otherWidth;
                    }
                    if (otherWidth>0 && allColsZero)
                    {
                        allColsZero=false;
                    }
                }
            }
            if (!allColsZero)
            {
                // The preferred width is capped by the width of the widest (possibly truncated)
                // text of the header and the cells.
                if (colWidth>textWidth) {
                    colWidth=textWidth;
                }

                colWidth+=COLUMN_FUDGE;

                aColumn.setPreferredWidth(colWidth);
                aColumn.setWidth(colWidth);
            }
        }

        mark.exit();
    }

    /**
     * Return the preferred width for the given object and its rendering component,
     * including the width of any icon on the component.
     */
    private static int getPrefColumnWidth(Object o, Component c)
    {
        int colWidth = 0;

        if (c instanceof EventConsoleImpactTreeCombo)
        {
            EventConsoleImpactTreeCombo imp = (EventConsoleImpactTreeCombo)c;
            colWidth = imp.getPreferredSize().width;
            // The combo is measured and then cleaned up at once, so the renderer component is not
            // reused after this call.
            imp.cleanup();
        }
        else if (c instanceof StateLabel)
        {
            StateLabel state = (StateLabel)c;
            // A state label with blank text counts as width 0, even if it has an icon.
            if (state.getText().trim().length()>0)
            {
            colWidth = state.getPreferredSize().width;
            Icon icon = state.getIcon();
            if (icon!=null)
            {
                colWidth += icon.getIconWidth();
            }
        }
        }
        else if (c instanceof JLabel)
        {
            JLabel j = (JLabel)c;
            String s = j.getText();
            if (s!=null && s.trim().length()>0)
            {
                colWidth = j.getPreferredSize().width;
                // The label's icon is cast to ImageIcon; its width is added on top of the label's
                // preferred width.
                ImageIcon icon = (ImageIcon)j.getIcon();
                if (icon!=null)
                {
                    colWidth += icon.getIconWidth();
                }
            }
        }
        else if (c instanceof JPanel)
        {
            // if the panel reports no width, size the value's text with a label
            colWidth = ((JPanel)c).getPreferredSize().width;
            // Zero means the panel has not laid out its content, so the value's text is measured
            // instead; an ExpressionPredicate is formatted with formPredicate first.
            if (colWidth==0)
            {
                String str = "";
                if (o instanceof ExpressionPredicate)
                {
                    str = ((ExpressionPredicate)o).formPredicate(false,true,true,true);
                }
                else
                {
                    str = o.toString();
                }
                sizerLabel.setText(str.trim());
                colWidth = sizerLabel.getPreferredSize().width;
            }
        }
        else if (c instanceof JButton)
        {
            JButton b = (JButton)c;
            if (b.getText().trim().length()>0)
            {
                colWidth = b.getPreferredSize().width;
                ImageIcon icon = (ImageIcon)b.getIcon();
                if (icon!=null)
                {
                    colWidth += icon.getIconWidth();
                }
            }
        }
        else if (c!=null)
        {
            // Any other component contributes its plain preferred width; a null component gives 0.
            colWidth = c.getPreferredSize().width;
        }

        return colWidth;
    }

    /**
     * Sets every column's width from its header component alone: the larger of its preferred width
     * and the width of a maxTextLength-character text plus "...", each with 10 pixels added.
     */
    public static void resizeTableColumnHeaders(JTable table,int maxTextLength)
    {
        Function mark = unit.entry(entryOf.Private,"resizeTableColumnHeaders(JTable,int)");

        // Not reset per column; when maxTextLength is 0 or less it stays 0, and the header's
        // preferred width alone decides.
        int textWidth=0;  // width of text of the maximum length
        int colWidth=0;   // computed width for a column
        TableColumnModel columnModel = table.getColumnModel();
        int columnCount = columnModel.getColumnCount();
        TableColumn aColumn=null;
        TableCellRenderer hRenderer=null;
        FontMetrics fm;
        Component c=null;
        StringBuffer buf = new StringBuffer("");

        for (int col=0;col<columnCount;col++)
        {
            colWidth=0;

            aColumn=columnModel.getColumn(col);
            hRenderer=aColumn.getHeaderRenderer();

            if (hRenderer!=null)
            {
                c=hRenderer.getTableCellRendererComponent(table,aColumn.getHeaderValue(),false,false,0,col);
            } else {
                JLabel h=new JLabel(aColumn.getHeaderValue().toString().trim());
                c=h;
                h.setFont(stdTableFont);
            }
            fm=c.getFontMetrics(c.getFont());
            Dimension preferredSize = c.getPreferredSize();
            if (maxTextLength>0)
            {
                // The buffer is cut back to maxTextLength on every column, so each column measures
                // the same filler length followed by "...".
                buf.setLength(maxTextLength);
                buf.append("...");
                textWidth = fm.stringWidth(buf.toString());
            }
            if (preferredSize.width > textWidth) {
                colWidth = preferredSize.width+10;
            } else {
                colWidth = textWidth+10;
            }

            aColumn.setWidth(colWidth);
            aColumn.setPreferredWidth(colWidth);
        }

        mark.exit();
    }

    public static class StdHeaderRenderer
    extends JLabel
    implements TableCellRenderer
    {
        public Component getTableCellRendererComponent(
            JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int col
        )
        {
            // A new MultiLabel is returned on each call; selection, focus, row and column are
            // ignored, and the JLabel this class extends is never shown.
            MultiLabel ml = new MultiLabel(value.toString());
            ml.setFont(stdTableHeaderFont);
            ml.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
            ml.setHorizontalAlignment(MultiLabel.CENTER);
            ml.setVerticalAlignment(MultiLabel.CENTER);
            return ml;
        }
    }

    /**
     * A standard table header, with a background image.
     */
    public static class StdTableHeader extends JTableHeader {

        /**
         * Texture state is per header instance: tp stays null until the first textured paint, then
         * is reused for every later paint.
         */
        Image image = headerBgImage.getImage();
        TexturePaint tp = null;
        TiledPanel panel = new TiledPanel(headerBgImage);

        public StdTableHeader() {
            Function mark = unit.entry(entryOf.Public,"StdTableHeader()");
            // image backdrop for table headers
            setOpaque(false);
            mark.exit();
        }

        public StdTableHeader(TableColumnModel model) {
            super(model);
            Function mark = unit.entry(entryOf.Public,"StdTableHeader(TableColumnModel)");
            setOpaque(false);
            mark.exit();
        }

        public void paintComponent(Graphics g)
        {
            // Fill with a background color under the texture so that
            // it doesn't have an unfilled look.

            try {

                Graphics2D g2 = (Graphics2D)g;
                if (doTexture) {
                    if (tp==null) {

                        // Builds a buffer the size of the background image, fills it with light
                        // grey so transparent parts of the image do not show through, then draws
                        // the image on top; the resulting TexturePaint tiles it across the clip.
                        BufferedImage bImage = (BufferedImage)createImage(
                            // use the image width/height
                            image.getWidth(this), image.getHeight(this)
                         );

                        Rectangle r = bImage.getRaster().getBounds();
                        Graphics big = bImage.getGraphics();
                        big.setColor(new Color(222,222,222));
                        big.fillRect(r.x, r.y, r.width, r.height);
                        big.drawImage(image, 0, 0, this);
                        tp = new TexturePaint(bImage, r);
                    }
                    g2.setPaint(tp);
                    g2.fill(g2.getClip());
                } else {
                    // Outside Windows only the flat grey fill is painted, with no image.
                    g2.setColor(new Color(222,222,222));
                    g2.fill(g2.getClip());
                }
            } catch (Exception e) {
            }
            // Runs even when background painting throws, so header labels are still drawn over
            // whatever background got painted.
            super.paintComponent(g);
        }
    }
}
