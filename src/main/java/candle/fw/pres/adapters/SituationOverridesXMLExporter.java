package candle.fw.pres.adapters;

import candle.fw.model.ExpressionGraphNode;
import candle.fw.model.PBasedArray;
import candle.fw.model.PBasedGraph;
import candle.fw.model.PropertySet;
import candle.fw.util.ExpressionPredicate;

import java.util.Enumeration;

/**
 * Writes each group of an expression override as the text the server keeps ("-1039"): the group's
 * conditions ("-17044", a formula graph) and its substitutions ("-17045") as XML,
 * &lt;override&gt;&lt;condition&gt;...&lt;/condition&gt;&lt;key&gt;...&lt;/key&gt;&lt;/override&gt;, each holding one
 * condition in formula text. A group without conditions gets an empty text.
 */
public final class SituationOverridesXMLExporter
{
    private SituationOverridesXMLExporter()
    {
    }

    public static void process( PBasedArray overrides )
    {
        for ( Enumeration e = overrides.elements(); e.hasMoreElements(); )
        {
            PropertySet group = (PropertySet) e.nextElement();
            StringBuilder xml = new StringBuilder();
            append( xml, "condition", (PBasedGraph) group.getProperty( "-17044" ) );
            // Substitutions are written only when there is at least one condition. A group with
            // substitutions but no conditions still gets "".
            if ( xml.length() > 0 )
                append( xml, "key", (PBasedGraph) group.getProperty( "-17045" ) );
            group.putProperty( "-1039", xml.length() == 0 ? "" : "<override>" + xml + "</override>" );
        }
    }

    private static void append( StringBuilder xml, String element, PBasedGraph graph )
    {
        // A missing graph adds nothing.
        for ( Enumeration nodes = graph == null ? null : graph.elements(); nodes != null && nodes.hasMoreElements(); )
        {
            ExpressionGraphNode node = (ExpressionGraphNode) nodes.nextElement();
            // Only predicate nodes are written. The operators between them are dropped, and the
            // importer joins the conditions with *AND.
            if ( node.type() == ExpressionGraphNode.PREDICATE )
            {
                String text = ((ExpressionPredicate) node.target()).formPredicate( true, true, true, true );
                xml.append( '<' ).append( element ).append( '>' )
                   .append( text.replace( "&", "&amp;" ).replace( "<", "&lt;" ).replace( ">", "&gt;" ) )
                   .append( "</" ).append( element ).append( '>' );
            }
        }
    }
}
