package candle.kjr.trace;

/** One entry into a traced method; its messages go to standard error. */
public class Function
{
    private final String name;

    Function( String name )
    {
        this.name = name;
    }

    public boolean isTracing( int traceClass )
    {
        // traceClass is a classOf value. kjr.trace is read again on each call, so a change to it
        // takes effect at once.
        return traceClass <= Unit.level();
    }

    public void print( String message )
    {
        System.err.println( name + ": " + message );
    }

    public void print( Throwable error, boolean stack )
    {
        print( error.toString() );
        if ( stack )
        {
            // The stack trace also goes to standard error, after the message line.
            error.printStackTrace();
        }
    }

    public void exit()
    {
    }

    /** Leaves the method, answering its result. */
    public Object exitFunction( Object result )
    {
        return result;
    }

    public boolean exitFunction( boolean result )
    {
        return result;
    }

    public int exitFunction( int result )
    {
        return result;
    }
}
