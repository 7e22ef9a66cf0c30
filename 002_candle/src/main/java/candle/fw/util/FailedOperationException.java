package candle.fw.util;

/** An operation of the client could not be completed. */
public class FailedOperationException extends Exception
{
    public FailedOperationException( String message )
    {
        super( message );
    }
}
