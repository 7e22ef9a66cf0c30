package candle.fw.pres.adapters;

import java.util.ArrayList;
import java.util.List;

/** Helpers for the constraints of requests. */
public final class RequestHelper
{
    private RequestHelper()
    {
    }

    /**
     * The words of a constraint: its operator, then its values ("*BETWEEN 'a' 'b'" gives "*BETWEEN",
     * "'a'", "'b'"); a quoted value keeps its quotes.
     */
    public static String[] getConstraintValue( String constraint )
    {
        List words = new ArrayList();
        // A quoted value is matched whole, so its spaces do not split it: "*EQ 'a b'" gives "*EQ"
        // and "'a b'". An empty constraint gives an empty array.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile( "'[^']*'|\\S+" ).matcher( constraint );
        while ( m.find() )
            words.add( m.group() );
        return (String[]) words.toArray( new String[0] );
    }
}
