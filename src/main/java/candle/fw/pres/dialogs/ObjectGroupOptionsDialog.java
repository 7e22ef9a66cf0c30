/*
 * Collects a name and a description in a modal dialog, then creates an object group of the given
 * type that holds the members passed in. OK builds a PropertySet with the trimmed name, the
 * description and the members. It sends that set in a request made from the type, op 1, "GROUP"
 * and the name. On success the dialog closes; on any failure it shows the exception's message and
 * stays open. A blank name makes OK do nothing.
 */
package candle.fw.pres.dialogs;

import candle.fw.model.PBasedRequest;
import candle.fw.model.PropertySet;
import candle.fw.model.RequestFactory;
import candle.fw.pres.ResString;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.Pair;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Puts objects of a type into an object group of a name the user gives: the members come as the
 * pair ("MEMBERS", Array of objects, each "-1020" its name); OK writes the group (request of the
 * type, op 1, qualifier "GROUP", id the group's name, "-1043" the members).
 */
public class ObjectGroupOptionsDialog extends JDialog
{
    private final JTextField name = new JTextField( 20 );
    private final JTextField description = new JTextField( 20 );

    public ObjectGroupOptionsDialog( Window owner, final String type, final Pair members )
    {
        super( owner, ResString.getString( "GROUP_TITLE" ), ModalityType.APPLICATION_MODAL );
        name.setName( "GROUP_NAME" );
        JPanel fields = new JPanel( new GridLayout( 0, 2, 4, 4 ) );
        fields.add( new JLabel( ResString.getString( "GROUP_NAME" ) ) );
        fields.add( name );
        fields.add( new JLabel( ResString.getString( "SIT_DESCRIPTION" ) ) );
        fields.add( description );
        JButton ok = new JButton( ResString.getString( "OK" ) ), cancel = new JButton( ResString.getString( "CANCEL" ) );
        ok.addActionListener( e -> {
            // A name that is empty or only spaces leaves the dialog open with no message.
            if ( name.getText().trim().length() == 0 )
                return;
            try
            {
                PropertySet group = new PropertySet();
                // The trimmed name is used both as "-1020" and as the request's id, so the two
                // always match; the description is stored as typed.
                group.putProperty( "-1020", name.getText().trim() );
                group.putProperty( "-1023", description.getText() );
                // members.second must be an Array: anything else throws inside the try and is
                // reported by the message below.
                group.putProperty( "-1043", new Array( (Array) members.second ) );
                PBasedRequest request = RequestFactory.makeRequest( type, 1, "GROUP", name.getText().trim() );
                request.setObject( group );
                request.execute();
                // The dialog closes only after the request has run without an exception.
                dispose();
            }
            catch ( Exception failed )
            {
                // Any failure, whether building the request or running it, leaves the fields as
                // they are, so the user can correct them and press OK again.
                JOptionPane.showMessageDialog( this, failed.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE );
            }
        } );
        cancel.addActionListener( e -> dispose() );
        JPanel buttons = new JPanel( new FlowLayout( FlowLayout.RIGHT ) );
        buttons.add( ok );
        buttons.add( cancel );
        getContentPane().add( fields, BorderLayout.CENTER );
        getContentPane().add( buttons, BorderLayout.SOUTH );
        pack();
        setLocationRelativeTo( owner );
    }
}
