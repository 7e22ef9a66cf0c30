/*
 * Wraps the window that holds an applet as a window adapter. make binds the adapter to the
 * applet's context and installs a new content pane on the applet, with a client panel at its
 * centre. It then initializes the adapter. The setters cast the window to Frame.
 */
package candle.fw.pres.adapters;

import candle.fw.pres.WindowAdapter;
import candle.fw.util.CNPAppContext;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Image;

import javax.swing.JApplet;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/** The CNP window of an applet context, with a status bar below the client pane. */
public class FrameAdapter extends WindowAdapter
{
    private FrameAdapter()
    {
        super( true );
    }

    /** The frame adapter of the window that holds the context's applet. */
    public static FrameAdapter make( CNPAppContext context )
    {
        FrameAdapter frame = new FrameAdapter();
        context.bindObject( frame );
        JApplet applet = (JApplet) context.getApplet();
        // The window is the one the applet sits in, and it is null when the applet has no window
        // ancestor.
        frame.setWindow( SwingUtilities.getWindowAncestor( applet ) );
        JPanel client = new JPanel( new BorderLayout() );
        JPanel content = new JPanel( new BorderLayout() );
        content.add( client, BorderLayout.CENTER );
        applet.setContentPane( content );
        frame.setClientPane( client );
        frame.setContentPane( content );
        // initialize is called only after the window and both panes are set.
        frame.initialize();
        return frame;
    }

    /**
     * Each setter casts the window to Frame, so any other window type throws ClassCastException.
     */
    public void setTitle( String newWindowTitle )
    {
        ((Frame) window).setTitle( newWindowTitle );
    }

    public void setImage( Image newImage )
    {
        ((Frame) window).setIconImage( newImage );
    }

    public void setResizable( boolean isResizable )
    {
        ((Frame) window).setResizable( isResizable );
    }
}
