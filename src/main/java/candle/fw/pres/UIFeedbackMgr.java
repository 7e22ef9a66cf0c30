package candle.fw.pres;

import java.awt.Component;
import java.awt.Cursor;

import javax.swing.SwingUtilities;

/** Shows the user that the client is busy. */
public final class UIFeedbackMgr
{
    private UIFeedbackMgr()
    {
    }

    /**
     * Shows or ends the busy cursor on component, or on its whole window when checkContainer is
     * true.
     * @param shareCursor whether the cursor is shared with other windows; the client shows it on one window only
     */
    public static void setForegroundBusy( Component component, boolean busy, boolean checkContainer, boolean shareCursor )
    {
        if ( component == null )
            return;
        // The root is the top-level window or applet; a component not yet in one is used itself.
        Component target = checkContainer && SwingUtilities.getRoot( component ) != null ? SwingUtilities.getRoot( component ) : component;
        // A null cursor makes the target take its parent's cursor again, which ends the busy
        // display.
        target.setCursor( busy ? Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) : null );
    }
}
