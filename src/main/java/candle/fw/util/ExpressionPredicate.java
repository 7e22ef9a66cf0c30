package candle.fw.util;

/**
 * One condition of a formula: a function of an attribute (or, for the function SIT, an embedded
 * situation) compared by an operator with a value. In formula text it reads
 * "*VALUE Linux_CPU.Busy_CPU *GE 90", "*BETWEEN Linux_CPU.Busy_CPU *EQ 10,20,0" (the range start, end
 * and 1 when the range excludes its ends) or "*SIT Other_Situation *EQ *TRUE", optionally followed
 * by "*ON node" for a situation on another node.
 */
public class ExpressionPredicate
{
    /** The operators of formula text and the symbols shown for them. */
    public static final String[][] OPERATORS = {
        { "*EQ", "==" }, { "*NE", "!=" }, { "*GT", ">" }, { "*GE", ">=" }, { "*LT", "<" }, { "*LE", "<=" } };

    /**
     * id and node can be changed after construction, and equals and hashCode follow them.
     */
    private String id;
    private String function;
    private String operator;
    private String value;
    private String node = null;

    public ExpressionPredicate( String id, String function, String operator, String value )
    {
        this.id = id;
        this.function = function;
        this.operator = operator;
        // A null value is kept as "", so quote() never sees null and the texts never show "null".
        this.value = value == null ? "" : value;
    }

    /** The attribute (table.attribute) or, for SIT, the situation the condition is on. */
    public String id()
    {
        return id;
    }

    public void setId( String id )
    {
        this.id = id;
    }

    /** The function, without its "*": VALUE, BETWEEN, SIT ... */
    public String function()
    {
        return function;
    }

    /** The operator as in formula text, such as "*GE". */
    public String operator()
    {
        return operator;
    }

    public String value()
    {
        return value;
    }

    /** The node a SIT condition watches the situation on, or null. */
    public String node()
    {
        return node;
    }

    public void setNode( String node )
    {
        this.node = node;
    }

    public boolean isSituation()
    {
        return "SIT".equals( function );
    }

    /**
     * The text of this condition, formed as the four flags of the formula editor ask: with the
     * attribute, the function, the operator and the value.
     */
    public String formPredicate( boolean withAttribute, boolean withFunction, boolean withOperator, boolean withValue )
    {
        // The order is always function, attribute, operator, value, node: with every flag on,
        // VALUE, Linux_CPU.Busy_CPU, *GE and 90 give "*VALUE Linux_CPU.Busy_CPU *GE 90".
        StringBuilder text = new StringBuilder();
        if ( withFunction )
            text.append( '*' ).append( function ).append( ' ' );
        if ( withAttribute )
            text.append( id ).append( ' ' );
        if ( withOperator )
            text.append( operator ).append( ' ' );
        if ( withValue )
            text.append( quote( value ) ).append( ' ' );
        // The node goes with the attribute, so it is left out whenever the attribute is.
        if ( withAttribute && node != null )
            text.append( "*ON " ).append( node ).append( ' ' );
        // trim drops the blank after the last part; with every flag off the result is "".
        return text.toString().trim();
    }

    /** A value with blanks is quoted in formula text. */
    private static String quote( String value )
    {
        // A value holding a blank, or an empty value, is wrapped in quotes with its own quotes
        // doubled: it's on becomes 'it''s on', and "" becomes ''.
        return value.indexOf( ' ' ) >= 0 || value.length() == 0 ? "'" + value.replace( "'", "''" ) + "'" : value;
    }

    /** The symbol shown for an operator of formula text, or the operator itself. */
    public static String symbol( String operator )
    {
        // An operator not in OPERATORS falls through to the return below unchanged.
        for ( String[] o : OPERATORS )
            if ( o[0].equals( operator ) )
                return o[1];
        return operator;
    }

    /** The condition as the formula editor's cells show it, such as ">= 90" or "BETWEEN 10,20,0". */
    public String toString()
    {
        // Only VALUE shows its operator; any other function shows its name and value, and SIT
        // shows "SIT " with a trailing blank.
        if ( "VALUE".equals( function ) )
            return symbol( operator ) + " " + value;
        return function + " " + (isSituation() ? "" : value);
    }

    public boolean equals( Object other )
    {
        // Equal when the full formula texts match: same function, id, operator, quoted value and
        // node.
        return other instanceof ExpressionPredicate && formPredicate( true, true, true, true ).equals( ((ExpressionPredicate) other).formPredicate( true, true, true, true ) );
    }

    public int hashCode()
    {
        // Hashes the same text equals compares, so a predicate changed by setId or setNode while
        // held in a hash set or map no longer hashes where it was stored.
        return formPredicate( true, true, true, true ).hashCode();
    }
}
