package candle.fw.pres.dialogs;

import candle.fw.model.PBasedException;
import candle.fw.model.PBasedRequest;
import candle.fw.model.PBasedTable;
import candle.fw.pres.PresentationAdapter;
import candle.kjr.panel.CPanelBaseHandler;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JTextField;

/**
 * The export panel: the file to write, and the view's columns to write (all chosen at first).
 * export reads the view's rows with its model request and writes the chosen columns as comma
 * separated values, one line of column names first.
 */
public class ExportToDiskPanelHandler extends CPanelBaseHandler
{
    private PBasedRequest modelRequest = null;
    private JTextField fileName = null;
    private JList columns = null;

    public void afterPanelBuilt()
    {
        fileName = (JTextField) tPanel().getComponent( "FILE_NAME" );
        columns = (JList) tPanel().getComponent( "COLUMNS_LIST" );
        ((JButton) tPanel().getComponent( "BROWSE_BUTTON" )).addActionListener( e -> {
            // The chooser starts at the typed name. Cancelling leaves the field unchanged.
            JFileChooser chooser = new JFileChooser();
            chooser.setSelectedFile( new File( fileName.getText() ) );
            if ( chooser.showSaveDialog( tPanel() ) == JFileChooser.APPROVE_OPTION )
                fileName.setText( chooser.getSelectedFile().getPath() );
        } );
    }

    /**
     * Takes the view's model request and offers its columns; answers false when the view shows no
     * columns to export.
     */
    public boolean setModelRequest( PBasedRequest request, PresentationAdapter view )
    {
        modelRequest = request;
        Object model = view.getContext().getModel();
        DefaultListModel names = new DefaultListModel();
        // A model that is not a PBasedTable yields no names, so this method answers false.
        for ( Enumeration e = model instanceof PBasedTable ? ((PBasedTable) model).getColumns().elements() : null; e != null && e.hasMoreElements(); )
            names.addElement( e.nextElement() );
        columns.setModel( names );
        // Every column starts selected, so an untouched export writes all of them.
        columns.setSelectionInterval( 0, names.size() - 1 );
        return names.size() > 0;
    }

    /** Writes the rows to the file; answers false when there is no file name or it cannot be written. */
    public boolean export()
    {
        String name = fileName.getText().trim();
        if ( name.length() == 0 || columns.getSelectedIndices().length == 0 )
            return false;
        // Opening the writer creates or truncates the file before the request runs, so a failed
        // request leaves an empty or partial file behind.
        try ( PrintWriter out = new PrintWriter( name, StandardCharsets.UTF_8.name() ) )
        {
            modelRequest.execute();
            PBasedTable table = (PBasedTable) modelRequest.getResult();
            // A list index is used as a table column index, so the list must keep the table's
            // column order. setModelRequest fills it in getColumns order.
            int[] chosen = columns.getSelectedIndices();
            StringBuilder line = new StringBuilder();
            for ( int column : chosen )
                line.append( line.length() == 0 ? "" : "," ).append( csv( columns.getModel().getElementAt( column ) ) );
            out.println( line );
            for ( int row = 0; row < table.getRowCount(); row++ )
            {
                line.setLength( 0 );
                for ( int i = 0; i < chosen.length; i++ )
                    line.append( i == 0 ? "" : "," ).append( csv( table.getCell( row, chosen[i] ) ) );
                out.println( line );
            }
            // PrintWriter does not throw on write errors; checkError flushes the output and
            // reports any error that occurred.
            return !out.checkError();
        }
        catch ( IOException | PBasedException e )
        {
            // A write failure and a failed request both answer false, and the dialog then asks
            // whether to close.
            return false;
        }
    }

    private static String csv( Object value )
    {
        String text = value == null ? "" : value.toString();
        // (?s) lets the dot match newlines, so a value spanning several lines is checked as a
        // whole. Example: say "hi", ok becomes "say ""hi"", ok". A value with no comma, quote or
        // newline is written unchanged.
        return text.matches( "(?s).*[,\"\\n].*" ) ? "\"" + text.replace( "\"", "\"\"" ) + "\"" : text;
    }
}
