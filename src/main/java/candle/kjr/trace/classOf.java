package candle.kjr.trace;

/** Trace classes, from the least to the most detailed. */
public final class classOf
{
    public static final int Error = 1;
    public static final int Detail = 2;
    /** A method's parameters; traced with the details. */
    public static final int Input = 2;

    private classOf()
    {
    }
}
