package candle.fw.pres;

import java.util.EventObject;

/** A node of a tree adapter expands or collapses: the adapter and the target (the node's TreePath). */
public class CollapseExpandEvent extends EventObject
{
    private final Object target;

    public CollapseExpandEvent( PresentationAdapter adapter, Object target )
    {
        super( adapter );
        this.target = target;
    }

    public PresentationAdapter getAdapter()
    {
        // The constructor only takes a PresentationAdapter, so the cast always holds.
        return (PresentationAdapter) getSource();
    }

    public Object getTarget()
    {
        // The node that expands or collapses.
        return target;
    }
}
