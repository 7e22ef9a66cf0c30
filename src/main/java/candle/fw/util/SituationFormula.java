package candle.fw.util;

import candle.fw.model.ExpressionGraphNode;
import candle.fw.model.PBasedGraph;

import com.objectspace.jgl.Array;

import java.util.Enumeration;

/**
 * The formula of a situation (see AbstractFormula). Its logic array is the formula as the formula
 * editor's table holds it: one row per OR, each row the ExpressionGraphNodes of its predicates.
 */
public class SituationFormula extends AbstractFormula
{
    /** An empty formula. */
    public SituationFormula()
    {
        // Empty name and empty text.
        super( "", "" );
    }

    /** The formula of the situation name, in text. */
    public SituationFormula( String name, String text )
    {
        super( name, text );
    }

    /** Sets the formula's graph (its text is then formed from it). */
    public void setFormula( PBasedGraph graph )
    {
        this.graph = graph;
        // Clearing the text drops the text of the previous graph.
        setText( "" );
    }

    /** The graph's predicates: one Array of ExpressionGraphNode per OR. */
    public Array formLogicArray()
    {
        Array rows = new Array();
        // The graph is built from the text only when none is held; a graph that is already held is
        // used as it is.
        if ( graph == null )
            compileFormula();
        // Each child of the root is an AND and becomes one row holding that AND's children.
        for ( Object and : children( root() ) )
            rows.add( new Array( children( and ).toArray() ) );
        return rows;
    }

    /**
     * A graph made of a logic array: rows of cells, each cell an ExpressionGraphNode, an
     * ExpressionPredicate or empty (""); rows without a condition are left out.
     */
    public PBasedGraph formGraphFromLogicArray( Array logic )
    {
        PBasedGraph result = new PBasedGraph();
        // One OR node heads the graph, and each row that has at least one condition becomes an AND
        // under it.
        ExpressionGraphNode or = new ExpressionGraphNode( ExpressionGraphNode.OR, null );
        result.addNode( or );
        for ( Enumeration rows = logic.elements(); rows.hasMoreElements(); )
        {
            ExpressionGraphNode and = null;
            for ( Enumeration cells = ((Array) rows.nextElement()).elements(); cells.hasMoreElements(); )
            {
                Object cell = cells.nextElement();
                // A raw predicate is wrapped in a PREDICATE node, so both kinds of condition cell
                // end up as graph nodes.
                if ( cell instanceof ExpressionPredicate )
                    cell = new ExpressionGraphNode( ExpressionGraphNode.PREDICATE, cell );
                // Empty cells ("") and any other objects are skipped.
                if ( !(cell instanceof ExpressionGraphNode) )
                    continue;
                // The AND is made only at the first condition of a row: rows [[p1, ""], ["", ""]]
                // give OR -> AND -> p1, and the empty row adds nothing.
                if ( and == null )
                {
                    and = new ExpressionGraphNode( ExpressionGraphNode.AND, null );
                    result.addEdge( or, and, null );
                }
                result.addEdge( and, cell, null );
            }
        }
        return result;
    }

    /** The attributes the conditions read (table.attribute), each once. */
    public Array getAttributeNames()
    {
        Array names = new Array();
        for ( Object p : predicates() )
        {
            ExpressionPredicate predicate = (ExpressionPredicate) p;
            // A SIT condition's id names a situation, not an attribute, so it is left out; a
            // repeated attribute keeps its first position.
            if ( !predicate.isSituation() && !names.contains( predicate.id() ) )
                names.add( predicate.id() );
        }
        return names;
    }

    public String toString()
    {
        return formula();
    }
}
