package candle.fw.model;

/** No request of the asked type and operation exists. */
public class RequestNotSupportedException extends PBasedException
{
    /**
     * Thrown by RequestFactory when PortalServer does not support the request type.
     */
    public RequestNotSupportedException( String message )
    {
        super( message );
    }
}
