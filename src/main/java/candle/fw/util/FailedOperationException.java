package candle.fw.util;

/** An operation of the client could not be completed. */
public class FailedOperationException extends RuntimeException
{
    /**
     * Unchecked, so methods throwing it need not declare it.
     */
    public FailedOperationException()
    {
    }

    public FailedOperationException( String message )
    {
        super( message );
    }
}
