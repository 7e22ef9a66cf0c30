package candle.fw.pres.adapters;

import candle.fw.pres.Workspace;

/** A workspace window: the frame adapter of the window and the workspace it shows. */
public class WorkspaceFrame
{
    /**
     * Entries are never removed. Closed windows are skipped by getFirstWorkspaceFrame instead.
     * Access is guarded by the class lock.
     */
    private static final java.util.List frames = new java.util.ArrayList();

    private final FrameAdapter frame;
    private final Workspace workspace;

    private WorkspaceFrame( FrameAdapter frame, Workspace workspace )
    {
        this.frame = frame;
        this.workspace = workspace;
    }

    /** Records a workspace window as it opens. */
    public static synchronized WorkspaceFrame register( FrameAdapter frame, Workspace workspace )
    {
        WorkspaceFrame opened = new WorkspaceFrame( frame, workspace );
        frames.add( opened );
        return opened;
    }

    /** The first workspace window still open (the client's main window), or null. */
    public static synchronized WorkspaceFrame getFirstWorkspaceFrame()
    {
        for ( Object f : frames )
        {
            Object window = ((WorkspaceFrame) f).getComponent();
            // A disposed window is not displayable, so the first still open window in register
            // order wins.
            if ( window instanceof java.awt.Window && ((java.awt.Window) window).isDisplayable() )
                return (WorkspaceFrame) f;
        }
        return null;
    }

    /** The window. */
    public Object getComponent()
    {
        return frame.getComponent();
    }

    public FrameAdapter getFrameAdapter()
    {
        return frame;
    }

    public Workspace getWorkspace()
    {
        return workspace;
    }
}
