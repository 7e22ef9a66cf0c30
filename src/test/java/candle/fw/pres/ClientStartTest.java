/*
 * End-to-end check of the client's start. It launches the applet host as SYSADMIN and waits for
 * the workspace frame. It then opens a tool whose authorization demands a permission, and expects
 * a refusal message and the tool's window to close. Both helpers poll the live AWT window list
 * instead of listening for events.
 */
package candle.fw.pres;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import applethost.AppletHost;
import candle.fw.model.User;
import candle.fw.model.UserManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The client's start: the applet host logs the user on and the workspace window opens; a refused tool is told and closed. */
class ClientStartTest
{
    /** A tool that asks for a permission no user holds. */
    static class GuardedTool extends CMWApplet
    {
        public Object authorize( Object subject )
        {
            // The subject is cast to User, so a subject of any other type fails with
            // ClassCastException before the permission is checked.
            if ( !((User) subject).isPermitted( "KFW/NOTHING/*/GRANTED" ) )
                throw new SecurityException();
            return subject;
        }
    }

    @Test
    void startOpensWorkspaceAndRefusesUnauthorizedTool() throws Exception
    {
        AppletHost.main( new String[] { "candle.fw.pres.CMWApplet", "user=SYSADMIN" } );
        // Start-up runs asynchronously, so the frame with this title is polled for, for up to
        // about 10 s.
        Window workspace = awaitWindow( "Monitoring Workspace" );
        assertTrue( UserManager.getCurrentUser().isPermitted( "KFW/HISTORY/*/CONFIGURE" ) );

        GuardedTool tool = new GuardedTool();
        CNPClientMgr.openCNPWindow( tool, null );
        awaitWindow( "You are not authorized to use this function." ).dispose();
        // Polls for up to 5 s (100 tries of 50 ms) for the tool's window to stop being
        // displayable, then asserts that it has.
        for ( int i = 0; i < 100 && SwingUtilities.getWindowAncestor( tool ).isDisplayable(); i++ )
            Thread.sleep( 50 );
        assertFalse( SwingUtilities.getWindowAncestor( tool ).isDisplayable(), "the refused tool's window is closed" );
        workspace.dispose();
    }

    /**
     * Returns the first showing window that is either a frame with this exact title or holds a
     * label with this exact text. It retries every 50 ms, 200 times (about 10 s), before failing.
     */
    private static Window awaitWindow( String text ) throws InterruptedException
    {
        for ( int i = 0; i < 200; i++ )
        {
            // && binds tighter than ||, so the title is checked only on frames, while the label
            // search applies to every showing window.
            for ( Window w : Window.getWindows() )
                if ( w.isShowing() && (w instanceof Frame && text.equals( ((Frame) w).getTitle() ) || shows( w, text )) )
                    return w;
            Thread.sleep( 50 );
        }
        throw new AssertionError( "no window shows " + text );
    }

    /**
     * Depth-first search of all descendants for a JLabel with exactly this text; it finds nested
     * labels because every Swing component is a Container.
     */
    private static boolean shows( Container c, String text )
    {
        for ( Component child : c.getComponents() )
            if ( child instanceof JLabel && text.equals( ((JLabel) child).getText() )
                    || child instanceof Container && shows( (Container) child, text ) )
                return true;
        return false;
    }
}
