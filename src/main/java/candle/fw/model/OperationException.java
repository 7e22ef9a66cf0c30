package candle.fw.model;

/** A request reached the server and the server could not carry it out. */
public class OperationException extends PBasedException
{
    /**
     * Checked, as PBasedException is, so callers of execute must handle it.
     */
    public OperationException( String message )
    {
        super( message );
    }
}
