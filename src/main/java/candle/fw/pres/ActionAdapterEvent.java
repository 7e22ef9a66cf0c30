package candle.fw.pres;

import java.util.EventObject;

/** The user chose an action; the source is its ActionAdapter. */
public class ActionAdapterEvent extends EventObject
{
    /**
     * The number chosen, kept as given; the dispatcher matches it against WorkspaceActions.Action
     * numbers.
     */
    private final int action;

    public ActionAdapterEvent( ActionAdapter source, int action )
    {
        super( source );
        this.action = action;
    }

    /** The action's number (see WorkspaceActions.Action). */
    public int getAction()
    {
        return action;
    }

    /** The object the chosen action was offered for (ActionAdapter.getObject). */
    public Object getObjSource()
    {
        // The cast always holds, because the constructor only takes an ActionAdapter as the
        // source.
        return ((ActionAdapter) getSource()).getObject();
    }
}
