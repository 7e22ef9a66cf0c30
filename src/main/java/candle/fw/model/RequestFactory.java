package candle.fw.model;

import portalserver.PortalServer;

/** Makes the requests the client sends to the portal server. */
public final class RequestFactory
{
    private RequestFactory()
    {
    }

    /**
     * A request of the given type (for example "HISTORY") and operation (0 reads, 1 writes) on the
     * objects named by qualifier and id.
     */
    public static PBasedRequest makeRequest( String type, int op, String qualifier, String id )
            throws RequestNotSupportedException
    {
        // No parameters.
        return makeRequest( type, op, qualifier, id, null );
    }

    /** As makeRequest with the id's text. */
    public static PBasedRequest makeRequest( String type, int op, String qualifier, Object id )
            throws RequestNotSupportedException
    {
        // A null id stays null; it is not turned into the text "null".
        return makeRequest( type, op, qualifier, id == null ? null : id.toString() );
    }

    public static PBasedRequest makeRequest( String type, int op, String qualifier, String id, PropertySet parms )
            throws RequestNotSupportedException
    {
        // An unsupported type throws before any request is built.
        if ( !PortalServer.supports( type ) )
        {
            throw new RequestNotSupportedException( "No " + type + " requests" );
        }
        return new PBasedRequest( type, op, qualifier, id, parms );
    }
}
