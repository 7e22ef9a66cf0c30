package candle.fw.pres;

import candle.fw.model.PBased;
import candle.kjr.util.FixMessageFormat;

import com.objectspace.jgl.Array;

import java.awt.Component;
import java.util.Enumeration;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

/**
 * Tells the user which objects refer to an object that the server would not change or remove
 * because of them (a refused request's "-1072": each "-1020" name, "-1021" type). The client
 * cannot take those references away, so the user can only cancel (getUserAction "CANCEL").
 */
public class CrossReferenceHelper
{
    private String userAction = "CANCEL";

    /**
     * Every element of references must be a PBased, or the cast below throws ClassCastException.
     */
    public void processXRefIntegrityException( Component parent, String name, Array references )
    {
        StringBuilder list = new StringBuilder();
        for ( Enumeration e = references.elements(); e.hasMoreElements(); )
        {
            PBased reference = (PBased) e.nextElement();
            // Each reference becomes its own indented line, type then name. A missing property
            // shows as "null", as StringBuilder appends it that way.
            list.append( "\n    " ).append( reference.getProperty( "-1021" ) ).append( ' ' ).append( reference.getProperty( "-1020" ) );
        }
        // The text gets the refused object's name as {0} and the list as {1}. An empty references
        // array gives an empty list.
        String text = FixMessageFormat.format( ResourceBundle.getBundle( "candle.fw.resources.KfwMessageBundle" ).getString( "XREF_INTEGRITY_TEXT" ),
                new Object[] { name, list.toString() } );
        JOptionPane.showMessageDialog( parent, text, ResString.getString( "XREF_INTEGRITY_TITLE" ), JOptionPane.ERROR_MESSAGE );
        // The dialog offers only acknowledgement, so the answer is always CANCEL.
        userAction = "CANCEL";
    }

    public String getUserAction()
    {
        return userAction;
    }
}
