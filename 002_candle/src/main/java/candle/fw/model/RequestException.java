package candle.fw.model;

/** A request the server refused, with the server's error code (negative). */
public class RequestException extends OperationException
{
    private final int errorCode;

    public RequestException( String message, int errorCode )
    {
        super( message );
        this.errorCode = errorCode;
    }

    public int getErrorCode()
    {
        return errorCode;
    }
}
