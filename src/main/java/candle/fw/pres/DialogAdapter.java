package candle.fw.pres;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Window;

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
    /**
     * The values are distinct bits, so a sum of them is a mask that selects each button at most
     * once.
     */
    private static final int OK = 1, CANCEL = 2, APPLY = 4, HELP = 8, TEST = 16, CLOSE = 128, GROUP = 256;

    protected JDialog dialog;
    private final EditButtonPanel buttonRow;

    /** A modal dialog without buttons or status line, of no window. */
    public DialogAdapter()
    {
        this( null, true, 0, false );
    }

    /**
     * @param parent the window the dialog belongs to, or a component in it
     * @param status whether the dialog has a status line
     */
    public DialogAdapter( Container parent, boolean modal, int buttons, boolean status )
    {
        super( status );
        // The owner is parent itself if it is a window, else the window holding it. With no
        // parent, or one not yet in a window, the dialog has no owner.
        Window owner = parent instanceof Window ? (Window) parent
                : parent == null ? null : SwingUtilities.getWindowAncestor( parent );
        dialog = new JDialog( owner );
        dialog.setModal( modal );
        // Closing from the title bar disposes the dialog without calling editCancel or editClose.
        dialog.setDefaultCloseOperation( WindowConstants.DISPOSE_ON_CLOSE );
        setWindow( dialog );

        buttonRow = new EditButtonPanel( this );
        // The row follows BUTTON_ORDER, not the bit order: 1+2+4 shows OK, Apply, Cancel. Bits
        // missing from BUTTON_ORDER get no button.
        for ( int id : BUTTON_ORDER )
            if ( (buttons & id) != 0 )
                buttonRow.addButton( id, createEditButton( id ) );
        // The client pane sits above the buttons inside body. Body fills only the centre of
        // content, so content's other edges stay free.
        JPanel client = new JPanel( new BorderLayout() );
        JPanel body = new JPanel( new BorderLayout() );
        body.add( client, BorderLayout.CENTER );
        body.add( buttonRow, BorderLayout.SOUTH );
        JPanel content = new JPanel( new BorderLayout() );
        content.add( body, BorderLayout.CENTER );
        dialog.setContentPane( content );
        setClientPane( client );
        setContentPane( content );
        // This runs last, once the window and both panes are set.
        initialize();
    }

    /** The edit buttons in the order a row shows them. */
    private static final int[] BUTTON_ORDER = { OK, APPLY, CANCEL, CLOSE, TEST, GROUP, HELP };

    /**
     * A new edit button of the id: OK 1, Cancel 2, Apply 4, Help 8, Test 16, Close 128, Group 256;
     * pressing it calls editOK, editCancel, editApply, editHelp, editTest, editClose or editGroup.
     * Null for another id.
     */
    public JButton createEditButton( int id )
    {
        // keys and ids pair by index; a change to one array must keep the other in step.
        String[] keys = { "OK_BUTTON", "CANCEL_BUTTON", "APPLY_BUTTON", "HELP_BUTTON", "TEST_BUTTON", "CLOSE_BUTTON", "GROUP_BUTTON" };
        int[] ids = { OK, CANCEL, APPLY, HELP, TEST, CLOSE, GROUP };
        for ( int i = 0; i < ids.length; i++ )
        {
            if ( ids[i] == id )
            {
                JButton b = new JButton( ResString.getString( keys[i] ) );
                b.setName( keys[i] );
                // Each button's listener holds its own id, so it calls the handler of its own
                // kind.
                b.addActionListener( e -> pressed( id ) );
                return b;
            }
        }
        return null;
    }

    private void pressed( int id )
    {
        EditEvent event = new EditEvent( this );
        if ( id == OK )
            editOK( event );
        else if ( id == CANCEL )
            editCancel( event );
        else if ( id == APPLY )
            editApply( event );
        else if ( id == HELP )
            editHelp( event );
        else if ( id == TEST )
            editTest( event );
        else if ( id == CLOSE )
            editClose( event );
        else
            editGroup( event );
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
        // This copies location, so translating it leaves the caller's point unmoved.
        Point place = new Point( location );
        if ( reference != null )
        {
            // The reference must be showing on screen, or AWT throws
            // IllegalComponentStateException.
            Point origin = reference.getLocationOnScreen();
            place.translate( origin.x, origin.y );
        }
        Dimension screen = dialog.getToolkit().getScreenSize();
        // Min comes before max, so a dialog wider than the screen goes to 0. On a 1024-wide
        // screen, a 300-wide dialog at x 900 moves to 724, and a 1200-wide one to 0.
        place.x = Math.max( 0, Math.min( place.x, screen.width - dialog.getWidth() ) );
        place.y = Math.max( 0, Math.min( place.y, screen.height - dialog.getHeight() ) );
        dialog.setLocation( place );
    }

    /**
     * OK, Cancel and Close only end the dialog here; a subclass that overrides them must call end
     * itself to close it.
     */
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

    public void editApply( EditEvent e )
    {
    }

    public void editTest( EditEvent e )
    {
    }

    public void editGroup( EditEvent e )
    {
    }

    /** Shows the dialog; a modal one returns once it is closed. */
    public void run()
    {
        renderComponent();
    }

    public void setModal( boolean modal )
    {
        dialog.setModal( modal );
    }

    /** Ends the dialog: it is cleaned up and closed. */
    public void end()
    {
        super.end();
        close();
    }
}
