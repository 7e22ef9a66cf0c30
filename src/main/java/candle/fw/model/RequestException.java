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

    /** The server's properties of the refusal (for example "-1072" the references in the way), or null. */
    private PBased properties = null;

    public RequestException( String message, int errorCode, PBased properties )
    {
        // With the two-argument constructor, properties stays null.
        this( message, errorCode );
        this.properties = properties;
    }

    public PBased getProperties()
    {
        return properties;
    }

    public Object getProperty( String name )
    {
        // Without properties, every name answers null.
        return properties == null ? null : properties.getProperty( name );
    }

    public int getErrorCode()
    {
        return errorCode;
    }
}
