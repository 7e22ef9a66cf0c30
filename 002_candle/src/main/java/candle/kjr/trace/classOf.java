package candle.kjr.trace;

/** Trace classes, from the least to the most detailed. */
public final class classOf
{
    public static final int Error = 1;
    public static final int Detail = 2;

    private classOf()
    {
    }
}
