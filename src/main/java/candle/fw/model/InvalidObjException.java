package candle.fw.model;

/** An object the user edited is not valid: a code, the message, the object and a detail. */
public class InvalidObjException extends Exception
{
    private final int code;
    /**
     * Transient, so the object is not serialized; after deserialization getObject answers null.
     */
    private final transient Object object;
    private final String detail;

    public InvalidObjException( int code, String message, Object object, String detail )
    {
        super( message );
        this.code = code;
        this.object = object;
        this.detail = detail;
    }

    /** The object (a field) whose entry is not valid. */
    public InvalidObjException( Object object )
    {
        // Code 0, with no message and no detail.
        this( 0, null, object, null );
    }

    public int getCode()
    {
        return code;
    }

    public Object getObject()
    {
        return object;
    }

    public String getDetail()
    {
        return detail;
    }
}
