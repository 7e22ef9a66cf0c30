package candle.fw.pres;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionListener;

import candle.fw.pres.dialogs.EditButtonPanel;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * A dialog window: the client pane above a row of edit buttons, and an optional status line.
 * The buttons are chosen by the sum of OK (1), Cancel (2), Help (8) and Close (128); pressing one
 * calls editOK, editCancel, editHelp or editClose.
 */
public class DialogAdapter extends WindowAdapter
{
    private static final int OK = 1, CANCEL = 2, HELP = 8, CLOSE = 128;

    protected JDialog dialog;
    private final EditButtonPanel buttonRow;

    /**
     * @param parent the window the dialog belongs to, or a component in it
     * @param status whether the dialog has a status line
     */
    public DialogAdapter( Container parent, boolean modal, int buttons, boolean status )
    {
        super( status );
        Window owner = parent instanceof Window ? (Window) parent
                : parent == null ? null : SwingUtilities.getWindowAncestor( parent );
        dialog = new JDialog( owner );
        dialog.setModal( modal );
        dialog.setDefaultCloseOperation( WindowConstants.DISPOSE_ON_CLOSE );
        setWindow( dialog );

        buttonRow = new EditButtonPanel();
        addButton( buttonRow, buttons & OK, "OK_BUTTON", e -> editOK( new EditEvent( this ) ) );
        addButton( buttonRow, buttons & CANCEL, "CANCEL_BUTTON", e -> editCancel( new EditEvent( this ) ) );
        addButton( buttonRow, buttons & CLOSE, "CLOSE_BUTTON", e -> editClose( new EditEvent( this ) ) );
        addButton( buttonRow, buttons & HELP, "HELP_BUTTON", e -> editHelp( new EditEvent( this ) ) );
        JPanel client = new JPanel( new BorderLayout() );
        JPanel body = new JPanel( new BorderLayout() );
        body.add( client, BorderLayout.CENTER );
        body.add( buttonRow, BorderLayout.SOUTH );
        JPanel content = new JPanel( new BorderLayout() );
        content.add( body, BorderLayout.CENTER );
        dialog.setContentPane( content );
        setClientPane( client );
        setContentPane( content );
        initialize();
    }

    private void addButton( EditButtonPanel row, int button, String textKey, ActionListener listener )
    {
        if ( button != 0 )
        {
            JButton b = new JButton( ResString.getString( textKey ) );
            b.addActionListener( listener );
            row.addButton( button, b );
        }
    }

    /** The row of edit buttons. */
    public EditButtonPanel getButtonPanel()
    {
        return buttonRow;
    }

    public void setTitle( String newWindowTitle )
    {
        dialog.setTitle( newWindowTitle );
    }

    public void setImage( Image newImage )
    {
        dialog.setIconImage( newImage );
    }

    public void setResizable( boolean isResizable )
    {
        dialog.setResizable( isResizable );
    }

    /**
     * Places the dialog at location (relative to reference when it is not null), moved as far as
     * needed to lie on the screen.
     */
    public void setSuitableLocation( Point location, Component reference )
    {
        Point place = new Point( location );
        if ( reference != null )
        {
            Point origin = reference.getLocationOnScreen();
            place.translate( origin.x, origin.y );
        }
        Dimension screen = dialog.getToolkit().getScreenSize();
        place.x = Math.max( 0, Math.min( place.x, screen.width - dialog.getWidth() ) );
        place.y = Math.max( 0, Math.min( place.y, screen.height - dialog.getHeight() ) );
        dialog.setLocation( place );
    }

    public void editOK( EditEvent e )
    {
        end();
    }

    public void editCancel( EditEvent e )
    {
        end();
    }

    public void editClose( EditEvent e )
    {
        end();
    }

    public void editHelp( EditEvent e )
    {
    }

    /** Ends the dialog: it is cleaned up and closed. */
    public void end()
    {
        super.end();
        close();
    }
}
