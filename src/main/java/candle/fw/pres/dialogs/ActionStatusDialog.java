package candle.fw.pres.dialogs;

import candle.fw.pres.ResString;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Shows the progress of an action on several objects (the action, the object at hand, the share
 * done) with buttons that pause (or resume) and cancel it between objects. It may be updated from
 * any thread.
 */
public class ActionStatusDialog extends JDialog
{
    private final JLabel text = new JLabel( " " );
    private final JProgressBar progress = new JProgressBar( 0, 100 );
    private final JButton pause = new JButton( ResString.getString( "ACTION_PAUSE" ) );
    /**
     * The buttons set these flags on the event thread while the thread running the action reads
     * them, so they are volatile to make each change visible there.
     */
    private volatile boolean paused = false;
    private volatile boolean canceled = false;

    public ActionStatusDialog( Dialog owner, String title )
    {
        // The casts select the private Window constructor, so both owner types share one setup.
        this( (Window) owner, title );
    }

    public ActionStatusDialog( Frame owner, String title )
    {
        this( (Window) owner, title );
    }

    private ActionStatusDialog( Window owner, String title )
    {
        super( owner, title );
        JButton cancel = new JButton( ResString.getString( "CANCEL" ) );
        pause.setName( "PAUSE_BUTTON" );
        cancel.setName( "CANCEL_BUTTON" );
        pause.addActionListener( e -> {
            // The button text names what the next click does: resume while paused, pause
            // otherwise.
            paused = !paused;
            pause.setText( ResString.getString( paused ? "ACTION_RESUME" : "ACTION_PAUSE" ) );
        } );
        // Nothing resets this flag, so one dialog serves a single run of the action.
        cancel.addActionListener( e -> canceled = true );
        progress.setStringPainted( true );
        JPanel buttons = new JPanel( new FlowLayout( FlowLayout.RIGHT ) );
        buttons.add( pause );
        buttons.add( cancel );
        JPanel content = new JPanel( new BorderLayout( 6, 6 ) );
        content.setBorder( BorderFactory.createEmptyBorder( 10, 10, 10, 10 ) );
        content.add( text, BorderLayout.NORTH );
        content.add( progress, BorderLayout.CENTER );
        content.add( buttons, BorderLayout.SOUTH );
        setContentPane( content );
        setSize( 360, 140 );
        setLocationRelativeTo( owner );
    }

    /** Shows that percent of the action is done and that it now works on target. */
    public void updateProgress( final int percent, final String action, final String target )
    {
        // Components are changed only on the event thread, and invokeLater lets a worker thread
        // call this method. The bar clamps its value to 0..100, so 120 shows as 100.
        SwingUtilities.invokeLater( () -> {
            text.setText( action + ": " + target );
            progress.setValue( percent );
        } );
    }

    /** Whether the user has paused the action (and not resumed it). */
    public boolean wasPaused()
    {
        // The dialog does not halt the action itself. The worker has to poll this between objects
        // and wait while it is true.
        return paused;
    }

    public boolean wasCanceled()
    {
        return canceled;
    }
}
