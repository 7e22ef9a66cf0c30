package candle.fw.pres;

import candle.fw.model.MappedEvent;
import candle.fw.model.PBased;
import candle.fw.model.PBasedTree;
import candle.fw.model.TopologyChangeEvent;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** The context of a navigator: its model is the navigator's tree (a PBasedTree). */
public class SGraphContext extends Context
{
    /**
     * Listeners are kept in order and may appear twice; each entry is told once per rebuild.
     */
    private final List listeners = new ArrayList();

    /** Told when the tree's topology changed. */
    public void addChangeListener( ChangeListener listener )
    {
        listeners.add( listener );
    }

    /** The event of the situation, origin node and display item among node's children, or null. */
    public PBased locateEventInNode( PBased node, String situation, String origin, String atomize )
    {
        // Only node's direct children are searched, not deeper nodes. The model must be a
        // PBasedTree.
        for ( Object child : ((PBasedTree) getModel()).getChildNodes( node ) )
        {
            if ( child instanceof MappedEvent )
            {
                MappedEvent event = (MappedEvent) child;
                // A null situation never matches; a null origin or display item matches any.
                // Display items compare trimmed, so " Disk " matches "Disk".
                if ( situation != null && situation.equals( event.getProperty( "ISITSTSH.SITNAME" ) )
                        && (origin == null || origin.equals( event.getProperty( "ISITSTSH.ORIGINNODE" ) ))
                        && (atomize == null || atomize.trim().equals( event.text.trim() )) )
                    return event;
            }
        }
        return null;
    }

    public void setModelObjectTopologyChange( PBased node, PBased parent, TopologyChangeEvent change )
    {
        setModelObjectTopologyChange( node, parent, change, true );
    }

    /**
     * Applies the change to the tree: action 2 removes node (and what is under it), action 1 adds
     * it under parent. rebuild tells the listeners to show the tree again.
     */
    public void setModelObjectTopologyChange( PBased node, PBased parent, TopologyChangeEvent change, boolean rebuild )
    {
        PBasedTree tree = (PBasedTree) getModel();
        // Any other action number leaves the tree alone, though listeners are still told when
        // rebuild is true.
        if ( change.action == 2 )
            removeSubtree( tree, node );
        else if ( change.action == 1 )
            tree.addEdge( parent, node, null );
        if ( rebuild )
        {
            // Each listener gets its own ChangeEvent.
            for ( Object listener : listeners )
                ((ChangeListener) listener).stateChanged( new ChangeEvent( this ) );
        }
    }

    /**
     * Children go before their parent, depth first, so no child of a removed node is left behind.
     * The recursion is as deep as the subtree.
     */
    private static void removeSubtree( PBasedTree tree, Object node )
    {
        for ( Object child : tree.getChildNodes( node ) )
            removeSubtree( tree, child );
        tree.removeNode( node );
    }
}
