package candle.fw.model;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** A graph in which each node has one parent: a navigator's tree. The root has none. */
public class PBasedTree extends PBasedGraph
{
    public Object getRoot()
    {
        for ( Object node : nodes )
        {
            if ( getParentNode( node ) == null )
                return node;
        }
        return null;
    }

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
        int at = edges.size();
        for ( int i = 0; i < edges.size(); i++ )
        {
            Object[] edge = (Object[]) edges.get( i );
            if ( edge[0] == parent && order.compare( ((PBased) child).getProperty( sortBy ), ((PBased) edge[1]).getProperty( sortBy ) ) < 0 )
            {
                at = i;
                break;
            }
        }
        edges.add( at, new Object[] { parent, child } );
    }
}
