package candle.fw.util;

import candle.fw.model.Attribute;
import candle.fw.model.ExpressionGraphNode;
import candle.fw.model.PBasedGraph;
import candle.kjr.util.Affinity;
import candle.kjr.util.Threshold;

import com.objectspace.jgl.Array;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * A formula of conditions, named after its situation: its text and its graph (an OR of ANDs of
 * predicates, see ExpressionGraphNode). The text reads "*IF" then the conditions of each AND
 * joined by "*AND", the ANDs joined by "*OR", and optionally "*UNTIL ( *SIT name *OR *TTL time )".
 * checkFormula parses the text, compileFormula makes the graph from it, formula() the text from
 * the graph.
 */
public abstract class AbstractFormula
{
    private String name;
    private String text;
    protected PBasedGraph graph = null;
    private String error = "";
    private String untilSit = "";
    private String untilTtl = "";
    private Threshold endNode = null;
    private Array embeddedSits = null;

    protected AbstractFormula( String name, String text )
    {
        this.name = name;
        // A null text becomes "", which fails parsing as not starting with *IF.
        this.text = text == null ? "" : text;
    }

    public String getFormulaName()
    {
        return name;
    }

    public void setFormulaName( String name )
    {
        this.name = name;
    }

    /** Whether the text parses; lastParserError tells why not. */
    public boolean checkFormula()
    {
        try
        {
            parse();
            error = "";
            return true;
        }
        catch ( IllegalArgumentException e )
        {
            error = e.getMessage();
            return false;
        }
    }

    public String lastParserError()
    {
        return error;
    }

    /** Makes the graph from the text; IllegalArgumentException when the text does not parse. */
    public void compileFormula()
    {
        // An existing graph is kept only when the text is empty; otherwise the text is parsed
        // again on every call. Empty text with no graph throws.
        if ( graph == null || text.length() > 0 )
            graph = parse();
    }

    /** The formula's text, formed from its graph. */
    public String formula()
    {
        if ( graph == null )
            return text;
        StringBuilder out = new StringBuilder( "*IF" );
        List ors = children( root() );
        for ( int i = 0; i < ors.size(); i++ )
        {
            if ( i > 0 )
                out.append( " *OR" );
            List ands = children( ors.get( i ) );
            for ( int j = 0; j < ands.size(); j++ )
            {
                if ( j > 0 )
                    out.append( " *AND" );
                // Every predicate is formed with all four flags set.
                out.append( ' ' ).append( ((ExpressionPredicate) ((ExpressionGraphNode) ands.get( j )).target()).formPredicate( true, true, true, true ) );
            }
        }
        // Writes the same form parseUntil reads, for example " *UNTIL ( *SIT s *OR *TTL t )",
        // leaving out whichever part is empty.
        if ( untilSit.length() > 0 || untilTtl.length() > 0 )
        {
            out.append( " *UNTIL (" );
            if ( untilSit.length() > 0 )
                out.append( " *SIT " ).append( untilSit );
            if ( untilSit.length() > 0 && untilTtl.length() > 0 )
                out.append( " *OR" );
            if ( untilTtl.length() > 0 )
                out.append( " *TTL " ).append( untilTtl );
            out.append( " )" );
        }
        return out.toString();
    }

    /** The graph's OR node. */
    protected Object root()
    {
        // The root is the first node getNodes yields, and parse adds the OR node first. With no
        // nodes it is null, and children then returns an empty list.
        Enumeration nodes = graph.getNodes();
        return nodes.hasMoreElements() ? nodes.nextElement() : null;
    }

    protected List children( Object node )
    {
        return node == null ? new ArrayList() : java.util.Collections.list( graph.childNodes( node ) );
    }

    /** The predicates of the graph, in order. */
    protected List predicates()
    {
        List all = new ArrayList();
        // A missing graph is compiled here, so a text that does not parse throws
        // IllegalArgumentException to the caller.
        if ( graph == null )
            compileFormula();
        for ( Object and : children( root() ) )
            for ( Object p : children( and ) )
                all.add( ((ExpressionGraphNode) p).target() );
        return all;
    }

    /** The number of different conditions. */
    public int uniquePredicateCount()
    {
        try
        {
            // Duplicates count once, as decided by ExpressionPredicate's equals and hashCode. A
            // text that does not parse counts 0.
            return new java.util.HashSet( predicates() ).size();
        }
        catch ( IllegalArgumentException e )
        {
            return 0;
        }
    }

    /** The situation whose raising ends this one's, or null. */
    public String untilSIT()
    {
        return untilSit.length() == 0 ? null : untilSit;
    }

    /** The time after which this situation's raising ends, or null. */
    public String untilTTL()
    {
        return untilTtl.length() == 0 ? null : untilTtl;
    }

    /** The severity the situation raises when the formula is true. */
    public void setEndNode( Threshold threshold )
    {
        endNode = threshold;
    }

    public Threshold getEndNode()
    {
        return endNode;
    }

    /** Whether a condition watches another situation on another node. */
    public boolean isCorrelated()
    {
        for ( Object p : predicates() )
            if ( ((ExpressionPredicate) p).node() != null )
                return true;
        return false;
    }

    public boolean hasSituation()
    {
        return getEmbeddedSitNames().size() > 0;
    }

    /** The situations the formula's conditions watch (as set by updateEmbeddedSitNames, else found in the graph). */
    public Array getEmbeddedSitNames()
    {
        // Names set by updateEmbeddedSitNames take priority over the graph.
        if ( embeddedSits != null )
            return new Array( embeddedSits );
        Array names = new Array();
        // Each situation name appears once, in order of first use.
        for ( Object p : predicates() )
            if ( ((ExpressionPredicate) p).isSituation() && !names.contains( ((ExpressionPredicate) p).id() ) )
                names.add( ((ExpressionPredicate) p).id() );
        return names;
    }

    /** The situations the conditions watch, with untilSit added when it is none of them. */
    public Array gatherEmbeds( String untilSit )
    {
        // Names set earlier are dropped, so the result comes from the graph.
        embeddedSits = null;
        Array names = getEmbeddedSitNames();
        if ( untilSit != null && untilSit.length() > 0 && !names.contains( untilSit ) )
            names.add( untilSit );
        return names;
    }

    public void updateEmbeddedSitNames( Array names )
    {
        embeddedSits = new Array( names );
    }

    /** The union of the affinities of the attribute groups the conditions read. */
    public Affinity getAffinity()
    {
        Affinity affinity = null;
        for ( Object p : predicates() )
        {
            ExpressionPredicate predicate = (ExpressionPredicate) p;
            // The attribute group is the id up to the first '.', for example "grp.attr" gives
            // "grp". An id without '.' gives "". Situation conditions add no affinity.
            String group = predicate.isSituation() ? null : predicate.id().substring( 0, Math.max( 0, predicate.id().indexOf( '.' ) ) );
            String groupAffinity = group == null ? null : Attribute.getGroupAffinity( group );
            if ( groupAffinity != null )
            {
                if ( affinity == null )
                    affinity = new Affinity( groupAffinity );
                else
                    affinity.or( new Affinity( groupAffinity ) );
            }
        }
        // When no condition adds an affinity, the versions of the global affinity are returned.
        return affinity == null ? Affinity.globalAffinity().versions() : affinity;
    }

    protected void setText( String text )
    {
        this.text = text;
    }

    /** Parses the text into a graph; IllegalArgumentException tells what is wrong. */
    protected PBasedGraph parse()
    {
        List tokens = tokens( text );
        if ( tokens.isEmpty() || !tokens.get( 0 ).equals( "*IF" ) )
            throw new IllegalArgumentException( "The formula does not start with *IF" );
        PBasedGraph result = new PBasedGraph();
        ExpressionGraphNode or = new ExpressionGraphNode( ExpressionGraphNode.OR, null );
        result.addNode( or );
        ExpressionGraphNode and = null;
        int i = 1;
        while ( i < tokens.size() )
        {
            String token = (String) tokens.get( i );
            if ( token.equals( "*UNTIL" ) )
            {
                // Everything after *UNTIL goes to parseUntil, and parsing of conditions ends
                // there.
                i = parseUntil( tokens, i + 1 );
                break;
            }
            // The first condition, and each *OR, opens a new AND under the OR node. *AND only
            // separates conditions within one AND.
            if ( token.equals( "*OR" ) || and == null )
            {
                and = new ExpressionGraphNode( ExpressionGraphNode.AND, null );
                result.addEdge( or, and, null );
                if ( token.equals( "*OR" ) )
                {
                    i++;
                    continue;
                }
            }
            if ( token.equals( "*AND" ) )
            {
                i++;
                continue;
            }
            // A condition is four words: *function, id, *operator, value. For example, "*VALUE
            // grp.attr *GT 5" gives function "VALUE".
            if ( i + 3 >= tokens.size() )
                throw new IllegalArgumentException( "Incomplete condition at " + token );
            String function = token, id = (String) tokens.get( i + 1 ), operator = (String) tokens.get( i + 2 );
            if ( !function.startsWith( "*" ) || !operator.startsWith( "*" ) )
                throw new IllegalArgumentException( "Not a condition: " + function + " " + id + " " + operator );
            ExpressionPredicate predicate = new ExpressionPredicate( id, function.substring( 1 ), operator, (String) tokens.get( i + 3 ) );
            i += 4;
            // An optional "*ON node" after a condition sets its node, which isCorrelated looks
            // for.
            if ( i + 1 < tokens.size() && tokens.get( i ).equals( "*ON" ) )
            {
                predicate.setNode( (String) tokens.get( i + 1 ) );
                i += 2;
            }
            result.addEdge( and, new ExpressionGraphNode( ExpressionGraphNode.PREDICATE, predicate ), null );
        }
        // "*IF" alone, or "*IF" directly followed by *UNTIL, fails here.
        if ( and == null )
            throw new IllegalArgumentException( "The formula has no condition" );
        return result;
    }

    private int parseUntil( List tokens, int i )
    {
        // Reads *SIT and *TTL values up to ")", skipping any other word. The returned size ends
        // the caller's loop, so words after ")" are ignored.
        for ( ; i < tokens.size() && !tokens.get( i ).equals( ")" ); i++ )
        {
            if ( tokens.get( i ).equals( "*SIT" ) && i + 1 < tokens.size() )
                untilSit = (String) tokens.get( ++i );
            else if ( tokens.get( i ).equals( "*TTL" ) && i + 1 < tokens.size() )
                untilTtl = (String) tokens.get( ++i );
        }
        return tokens.size();
    }

    /** The words of text; a value in single quotes (two quotes for one) is one word. */
    static List tokens( String text )
    {
        List tokens = new ArrayList();
        int i = 0;
        while ( i < text.length() )
        {
            char c = text.charAt( i );
            if ( Character.isWhitespace( c ) )
            {
                i++;
            }
            else if ( c == '\'' )
            {
                StringBuilder word = new StringBuilder();
                for ( i++; i < text.length(); i++ )
                {
                    if ( text.charAt( i ) == '\'' && i + 1 < text.length() && text.charAt( i + 1 ) == '\'' )
                        word.append( text.charAt( i++ ) );
                    else if ( text.charAt( i ) == '\'' )
                        break;
                    else
                        word.append( text.charAt( i ) );
                }
                // Skips the closing quote. With an unclosed quote this steps past the end and ends
                // the loop.
                i++;
                tokens.add( word.toString() );
            }
            else
            {
                int start = i;
                while ( i < text.length() && !Character.isWhitespace( text.charAt( i ) ) )
                    i++;
                tokens.add( text.substring( start, i ) );
            }
        }
        return tokens;
    }
}
