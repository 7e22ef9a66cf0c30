package candle.fw.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * A directed graph of property based nodes with its own properties. Each edge goes from one node
 * to another and may carry an object of its own (often a PBased); several edges may join the same
 * two nodes.
 */
public class PBasedGraph extends PropertySet
{
    private final List nodes = new ArrayList();
    /** Each edge as { from, to, edge object }. */
    private final List edges = new ArrayList();

    public void addNode( PBased node )
    {
        nodes.add( node );
    }

    /** Adds an edge from one node to another; the nodes are added when not in the graph yet. */
    public void addEdge( PBased from, PBased to, Object edge )
    {
        if ( !nodes.contains( from ) )
            nodes.add( from );
        if ( !nodes.contains( to ) )
            nodes.add( to );
        edges.add( new Object[] { from, to, edge } );
    }

    public Enumeration getNodes()
    {
        return Collections.enumeration( nodes );
    }

    /** The nodes that edges from node lead to, each once. */
    public Enumeration childNodes( PBased node )
    {
        List children = new ArrayList();
        for ( Object e : edges )
        {
            Object[] edge = (Object[]) e;
            if ( edge[0] == node && !children.contains( edge[1] ) )
                children.add( edge[1] );
        }
        return Collections.enumeration( children );
    }

    /** The objects of the edges from one node to the other. */
    public Enumeration getEdges( PBased from, PBased to )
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
}
