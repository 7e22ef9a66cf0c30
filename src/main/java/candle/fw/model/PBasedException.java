package candle.fw.model;

/** A failure in handling property based objects. */
public class PBasedException extends Exception
{
    /**
     * Checked, so a method throwing it or OperationException must declare it.
     */
    public PBasedException( String message )
    {
        super( message );
    }
}
