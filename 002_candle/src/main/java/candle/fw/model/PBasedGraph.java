package candle.fw.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/** A graph of model objects: nodes joined by directed edges (from a node to another). */
public class PBasedGraph extends PBasedModel
{
    /** findNode searches the nodes an edge leads to. */
    public static final int TO_NODE = 2;

    protected final List nodes = new ArrayList();
    /** The edges as {from, to} pairs, in the order they were added. */
    protected final List edges = new ArrayList();

    public void addNode( Object node )
    {
        if ( !nodes.contains( node ) )
            nodes.add( node );
    }

    /** Adds the edge from to to (and both nodes); data is kept for the edge's users and may be null. */
    public void addEdge( Object from, Object to, Object data )
    {
        if ( from != null )
            addNode( from );
        addNode( to );
        edges.add( new Object[] { from, to } );
    }

    /** Removes node and every edge to or from it. */
    public void removeNode( Object node )
    {
        nodes.remove( node );
        edges.removeIf( edge -> ((Object[]) edge)[0] == node || ((Object[]) edge)[1] == node );
    }

    /**
     * The nodes holding each of the properties of seek with an equal value. which is TO_NODE for
     * nodes an edge leads to; any other value searches every node.
     */
    public Enumeration findNode( PBased seek, int which )
    {
        List found = new ArrayList();
        for ( Object node : nodes )
        {
            if ( node instanceof PBased && matches( (PBased) node, seek ) && (which != TO_NODE || hasEdgeTo( node )) )
                found.add( node );
        }
        return Collections.enumeration( found );
    }

    private boolean hasEdgeTo( Object node )
    {
        for ( Object edge : edges )
        {
            if ( ((Object[]) edge)[1] == node )
                return true;
        }
        return false;
    }

    private static boolean matches( PBased node, PBased seek )
    {
        for ( Enumeration names = seek.propertyNames(); names.hasMoreElements(); )
        {
            String name = (String) names.nextElement();
            if ( !seek.getProperty( name ).equals( node.getProperty( name ) ) )
                return false;
        }
        return true;
    }
}
