package candle.fw.util;

/** One condition of a formula; each kind of condition forms its own text. */
public abstract class ExpressionPredicate
{
    /** The text of this condition, formed as the four flags of the formula editor ask. */
    public abstract String formPredicate( boolean flag1, boolean flag2, boolean flag3, boolean flag4 );
}
