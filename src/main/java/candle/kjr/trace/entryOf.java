package candle.kjr.trace;

/** The kinds of entry point a trace Function is made for. */
public final class entryOf
{
    public static final int Public = 1;
    public static final int Private = 2;
    /** Protected and package methods. */
    public static final int Restricted = 3;
    /** A method called so often (painting, counting) that it is not traced. */
    public static final int NoTrace = 3;

    private entryOf()
    {
    }
}
