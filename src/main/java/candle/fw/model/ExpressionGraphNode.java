package candle.fw.model;

/**
 * A node of a formula's graph: a predicate (type PREDICATE, its target an ExpressionPredicate), or
 * an AND or OR of the nodes its edges lead to.
 */
public class ExpressionGraphNode
{
    public static final int PREDICATE = 1;
    public static final int AND = 2;
    public static final int OR = 3;

    private final int type;
    private final Object target;

    public ExpressionGraphNode( int type, Object target )
    {
        this.type = type;
        this.target = target;
    }

    public int type()
    {
        return type;
    }

    public Object target()
    {
        return target;
    }

    public String toString()
    {
        // A predicate prints its target (the text "null" for none); every type other than
        // PREDICATE and AND prints as *OR.
        return type == PREDICATE ? String.valueOf( target ) : type == AND ? "*AND" : "*OR";
    }
}
