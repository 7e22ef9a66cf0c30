package candle.fw.model;

import portalserver.PortalServer;

/** One request to the portal server; execute sends it, getResult answers what came back. */
public class PBasedRequest
{
    private final String type;
    private final int op;
    private final String qualifier;
    private final String id;
    private final PropertySet parms;
    private Object result = null;

    PBasedRequest( String type, int op, String qualifier, String id, PropertySet parms )
    {
        this.type = type;
        this.op = op;
        this.qualifier = qualifier;
        this.id = id;
        this.parms = parms;
    }

    public void execute() throws OperationException
    {
        result = PortalServer.execute( type, op, qualifier, id, parms );
    }

    public Object getResult()
    {
        return result;
    }
}
