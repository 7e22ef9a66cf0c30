package candle.fw.pres.adapters;

import candle.fw.pres.Workspace;

/** A workspace window: the frame adapter of the window and the workspace it shows. */
public class WorkspaceFrame
{
    private static WorkspaceFrame first = null;

    private final FrameAdapter frame;
    private final Workspace workspace;

    private WorkspaceFrame( FrameAdapter frame, Workspace workspace )
    {
        this.frame = frame;
        this.workspace = workspace;
    }

    /** Records a workspace window as it opens; the first one is the client's main window. */
    public static synchronized WorkspaceFrame register( FrameAdapter frame, Workspace workspace )
    {
        WorkspaceFrame opened = new WorkspaceFrame( frame, workspace );
        if ( first == null )
            first = opened;
        return opened;
    }

    public static synchronized WorkspaceFrame getFirstWorkspaceFrame()
    {
        return first;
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
