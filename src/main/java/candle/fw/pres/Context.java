package candle.fw.pres;

import candle.fw.model.OperationException;
import candle.fw.model.PBasedModel;
import candle.fw.model.PBasedRequest;

/** What a view shows: the request that reads its model from the server, and the model last read. */
public class Context extends PBasedModel
{
    private PBasedRequest modelRequest = null;
    private Object model = null;

    public PBasedRequest getModelRequest()
    {
        return modelRequest;
    }

    public void setModelRequest( PBasedRequest modelRequest )
    {
        this.modelRequest = modelRequest;
    }

    public Object getModel()
    {
        return model;
    }

    public void setModel( Object model )
    {
        this.model = model;
    }

    /** Reads the model again with the model request; a context without one keeps the model it was given. */
    public void refresh() throws OperationException
    {
        if ( modelRequest == null )
            return;
        // If execute throws, the model keeps its last value, because it is replaced only after the
        // request succeeds.
        modelRequest.execute();
        // The result is stored as it comes, so a request that yields null leaves the context with
        // no model.
        model = modelRequest.getResult();
    }
}
