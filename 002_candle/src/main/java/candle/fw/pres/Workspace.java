package candle.fw.pres;

/** A workspace: the views shown in a workspace window. */
public class Workspace
{
    /**
     * Asks whether the workspace may be left, saving its changes first if the user wants; answers
     * 2 when the user cancels. The client has no unsaved workspace changes, so it is always left.
     */
    public int handleSwitchWorkspace()
    {
        return 0;
    }
}
