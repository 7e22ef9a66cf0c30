package candle.fw.model;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;

/** A graph in which each node has one parent: a navigator's tree. The root has none. */
public class PBasedTree extends PBasedGraph
{
    /**
     * The first node, in the order of nodes, that no edge leads to. Null when there are no nodes,
     * or when every node has a parent.
     */
    public Object getRoot()
    {
        for ( Object node : nodes )
        {
            if ( getParentNode( node ) == null )
                return node;
        }
        return null;
    }

    /**
     * Matches by identity (==), not equals. When several edges lead to node, the first one in
     * edges wins.
     */
    public Object getParentNode( Object node )
    {
        for ( Object edge : edges )
        {
            if ( ((Object[]) edge)[1] == node )
                return ((Object[]) edge)[0];
        }
        return null;
    }

    /** The children of node in the order they were added. */
    public List getChildNodes( Object node )
    {
        List children = new ArrayList();
        for ( Object edge : edges )
        {
            // A null node always gets an empty list, even when some edge starts at null.
            if ( ((Object[]) edge)[0] == node && node != null )
                children.add( ((Object[]) edge)[1] );
        }
        return children;
    }

    public int childNodeCount( Object node )
    {
        return getChildNodes( node ).size();
    }

    /** Moves node (with its subtree) under parent. */
    public void moveNode( Object node, Object parent )
    {
        // Only the edges into node are dropped, so node keeps a single parent. Its own edges to
        // its children stay, which carries the subtree along.
        edges.removeIf( edge -> ((Object[]) edge)[1] == node );
        addEdge( parent, node, null );
    }

    /**
     * Adds the edge from parent to child, placing child among parent's children in the order of
     * the property sortBy under order (which, as in findNode, names the end that is added).
     */
    public void addEdge( Object parent, Object child, Object data, Comparator order, int which, String sortBy )
    {
        addNode( parent );
        addNode( child );
        // Defaults to the end of edges. The test below is strictly less, so a child with the same
        // key as existing siblings goes after them.
        int at = edges.size();
        for ( int i = 0; i < edges.size(); i++ )
        {
            Object[] edge = (Object[]) edges.get( i );
            // Stops at the first sibling that sorts after child. The result is ordered only if
            // parent's children already are. Child and every sibling compared must be PBased.
            if ( edge[0] == parent && order.compare( ((PBased) child).getProperty( sortBy ), ((PBased) edge[1]).getProperty( sortBy ) ) < 0 )
            {
                at = i;
                break;
            }
        }
        edges.add( at, new Object[] { parent, child, data } );
    }

    /** The root (as getRoot). */
    public Object getRootNode()
    {
        return getRoot();
    }

    /** Adds node (as addNode). */
    public void add( Object node )
    {
        addNode( node );
    }

    /** The index-th child of node, or null. */
    public Object childNodeAt( Object node, int index )
    {
        List children = getChildNodes( node );
        return index < children.size() ? children.get( index ) : null;
    }

    /** The first node holding each of the properties of seek with an equal value (as findFirst), or null. */
    public PBased findFirstNode( PBased seek )
    {
        return findFirst( seek );
    }

    /** Removes node with its subtree. */
    public void removeNode( Object node )
    {
        // Removes children before node, depth first. getChildNodes returns a new list, so removing
        // edges during the loop does not disturb it.
        for ( Object child : getChildNodes( node ) )
            removeNode( child );
        super.removeNode( node );
    }

    /**
     * Orders the children of node by their property sortBy under order (which, as in addEdge, names
     * the end that is ordered); recursive orders their subtrees too.
     */
    public void sort( Object node, Comparator order, int which, String sortBy, boolean recursive )
    {
        // The children are captured before the reorder. The recursion below does not depend on
        // their order.
        List children = getChildNodes( node );
        List moved = new ArrayList();
        for ( Object e : edges )
            if ( ((Object[]) e)[0] == node )
                moved.add( e );
        // Node's edges are moved to the end of edges. Edges of other parents keep their relative
        // order.
        edges.removeAll( moved );
        // List.sort is stable, so children with equal keys keep their previous order. Every child
        // must be PBased.
        moved.sort( ( a, b ) -> order.compare( ((PBased) ((Object[]) a)[1]).getProperty( sortBy ), ((PBased) ((Object[]) b)[1]).getProperty( sortBy ) ) );
        edges.addAll( moved );
        if ( recursive )
            for ( Object child : children )
                sort( child, order, which, sortBy, true );
    }

    /**
     * The property of model or, when model lacks it, of the nearest node above model that holds it;
     * null when none does.
     */
    public Object getPathPropertyForModel( Object model, String name )
    {
        for ( Object node = model; node != null; node = getParentNode( node ) )
        {
            // A node that is not PBased is passed over, and the walk goes on to its parent.
            Object value = node instanceof PBased ? ((PBased) node).getProperty( name ) : null;
            if ( value != null )
                return value;
        }
        return null;
    }

    /** The number of edges that lead to node (more than one for a node shared by several parents). */
    public int parentCount( Object node )
    {
        // Counts by identity, the same test getParentNode uses.
        int count = 0;
        for ( Object edge : edges )
            if ( ((Object[]) edge)[1] == node )
                count++;
        return count;
    }
}
