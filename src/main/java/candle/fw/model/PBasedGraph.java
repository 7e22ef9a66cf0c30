package candle.fw.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * A directed graph of model objects with its own properties: nodes joined by edges, each from one
 * node to another, which may carry an object of their own (often a PBased); several edges may join
 * the same two nodes.
 */
public class PBasedGraph extends PBasedModel
{
    /** findNode searches the nodes an edge leads to. */
    public static final int TO_NODE = 2;

    /**
     * Nodes are unique by equals, while edges refer to their nodes by identity (==).
     */
    protected final List nodes = new ArrayList();
    /** Each edge as { from, to, edge object }, in the order they were added. */
    protected final List edges = new ArrayList();

    public void addNode( Object node )
    {
        if ( !nodes.contains( node ) )
            nodes.add( node );
    }

    /** Adds an edge from one node to another; the nodes are added when not in the graph yet. */
    public void addEdge( Object from, Object to, Object data )
    {
        // A null from stays in the edge but is not added as a node; such an edge still counts as
        // leading to its target (TO_NODE).
        if ( from != null )
            addNode( from );
        addNode( to );
        // An edge between the same two nodes is kept again as an entry of its own, never merged.
        edges.add( new Object[] { from, to, data } );
    }

    /** Removes node and every edge to or from it. */
    public void removeNode( Object node )
    {
        // Drops the first node equal to node, but only edges holding this very object.
        nodes.remove( node );
        edges.removeIf( edge -> ((Object[]) edge)[0] == node || ((Object[]) edge)[1] == node );
    }

    /** Removes every node and edge. */
    public void removeAllNodes()
    {
        nodes.clear();
        edges.clear();
    }

    public Enumeration getNodes()
    {
        return Collections.enumeration( nodes );
    }

    /** The nodes, in the order they were added. */
    public Enumeration elements()
    {
        return getNodes();
    }

    public int nodeCount()
    {
        return nodes.size();
    }

    /** The nodes that edges from node lead to, each once. */
    public Enumeration childNodes( Object node )
    {
        List children = new ArrayList();
        for ( Object e : edges )
        {
            Object[] edge = (Object[]) e;
            // An edge with a null from is found by childNodes(null).
            if ( edge[0] == node && !children.contains( edge[1] ) )
                children.add( edge[1] );
        }
        return Collections.enumeration( children );
    }

    /** The objects of the edges from one node to the other. */
    public Enumeration getEdges( Object from, Object to )
    {
        List found = new ArrayList();
        for ( Object e : edges )
        {
            Object[] edge = (Object[]) e;
            if ( edge[0] == from && edge[1] == to )
                found.add( edge[2] );
        }
        return Collections.enumeration( found );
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
            // An empty seek matches every PBased node; nodes that are not PBased are never found.
            if ( node instanceof PBased && matches( (PBased) node, seek ) && (which != TO_NODE || hasEdgeTo( node )) )
                found.add( node );
        }
        return Collections.enumeration( found );
    }

    /** The first node holding each of the properties of seek with an equal value, or null. */
    public PBased findFirst( PBased seek )
    {
        for ( Object node : nodes )
        {
            if ( node instanceof PBased && matches( (PBased) node, seek ) )
                return (PBased) node;
        }
        return null;
    }

    /**
     * Any edge into node counts, including one with a null from.
     */
    private boolean hasEdgeTo( Object node )
    {
        for ( Object edge : edges )
        {
            if ( ((Object[]) edge)[1] == node )
                return true;
        }
        return false;
    }

    /** Whether node holds each of the properties of seek with an equal value. */
    public static boolean matches( PBased node, PBased seek )
    {
        for ( Enumeration names = seek.propertyNames(); names.hasMoreElements(); )
        {
            String name = (String) names.nextElement();
            // The comparison uses the equals of the seek value, so a property the node lacks
            // (null) never matches.
            if ( !seek.getProperty( name ).equals( node.getProperty( name ) ) )
                return false;
        }
        return true;
    }
}
