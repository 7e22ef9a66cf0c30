package candle.kjr.trace;

/**
 * A traced unit (a class). Tracing is set with the system property kjr.trace: "error" traces
 * errors, "detail" also traces details; without it nothing is printed.
 */
public class Unit
{
    private final String name;

    public Unit( String className, String packageName, String version )
    {
        name = packageName + "." + className;
    }

    public Unit( Class unitClass, String version )
    {
        this( unitClass.getSimpleName(), unitClass.getPackage().getName(), version );
    }

    /** Enters a method of this unit. */
    public Function entry( int kind, String method )
    {
        // Each call makes a new Function named package.class.method.
        return new Function( name + "." + method );
    }

    static int level()
    {
        // An unset or unknown setting gives 0, below every trace class, so nothing is traced.
        String setting = System.getProperty( "kjr.trace", "" );
        if ( setting.equalsIgnoreCase( "detail" ) )
        {
            // Detail also covers Error and Input, which are not greater than it.
            return classOf.Detail;
        }
        return setting.equalsIgnoreCase( "error" ) ? classOf.Error : 0;
    }

    /** The type of a result that a method sets but never uses. */
    public static final class Unused
    {
        private Unused()
        {
        }
    }
}
