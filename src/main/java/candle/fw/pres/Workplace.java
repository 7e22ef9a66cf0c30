package candle.fw.pres;

import candle.fw.model.PropertySet;

/** The user's workplace settings (toolbar and status bar shown ...); unset ones take their defaults. */
public class Workplace extends PropertySet
{
    private static final Workplace workplace = new Workplace();

    public static Workplace getWorkplace()
    {
        return workplace;
    }

    /** The navigator of the workspace shown in the client's main window, or null before it opens. */
    public candle.fw.pres.adapters.NavigatorAdapter getNavigator()
    {
        candle.fw.pres.adapters.WorkspaceFrame frame = candle.fw.pres.adapters.WorkspaceFrame.getFirstWorkspaceFrame();
        // Null while no workspace frame is open, or while the first frame has no workspace yet.
        return frame == null || frame.getWorkspace() == null ? null : frame.getWorkspace().getNavigator();
    }
}
