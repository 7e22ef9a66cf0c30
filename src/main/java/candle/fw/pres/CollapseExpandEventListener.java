package candle.fw.pres;

import javax.swing.tree.ExpandVetoException;

/** Told when a node of a tree adapter is about to expand or collapse, or has. */
public interface CollapseExpandEventListener
{
    /**
     * Throwing ExpandVetoException keeps the node from expanding.
     */
    void willExpand( CollapseExpandEvent event ) throws ExpandVetoException;

    /**
     * Unlike willExpand, it cannot veto.
     */
    void willCollapse( CollapseExpandEvent event );

    void hasExpanded( CollapseExpandEvent event );

    void hasCollapsed( CollapseExpandEvent event );

    /** The user asked for more of a node's children than are shown. */
    void moreSelected( CollapseExpandEvent event );

    /** The user chose another page of a node's children. */
    void pageSelected( CollapseExpandEvent event );
}
