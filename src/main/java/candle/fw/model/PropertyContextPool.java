package candle.fw.model;

import java.util.Collections;
import java.util.Enumeration;

/**
 * The values of the symbols ($name$) that links and expressions of a workspace use: the properties
 * of the navigator item the user selected.
 */
public class PropertyContextPool extends PropertySet
{
    private boolean tepKeepSymbols = false;

    /** Takes the properties of item as the symbols' values, in place of the ones held. */
    public void setContext( PBased item )
    {
        // The names are copied into a list first. Removing while enumerating the live key set
        // would throw ConcurrentModificationException. Properties that item lacks are dropped.
        for ( Object name : Collections.list( propertyNames() ) )
            removeProperty( (String) name );
        for ( Enumeration names = item.propertyNames(); names.hasMoreElements(); )
        {
            String name = (String) names.nextElement();
            // A null value is not stored, because putProperty removes the name.
            putProperty( name, item.getProperty( name ) );
        }
    }

    /** The value of the symbol ($name$ or name), or null when the pool has none. */
    public Object evaluate( String symbol )
    {
        // "$HOST$" gives "HOST". A lone "$" is looked up as it is, and "$$" gives the empty name.
        String name = symbol.length() > 1 && symbol.startsWith( "$" ) && symbol.endsWith( "$" ) ? symbol.substring( 1, symbol.length() - 1 ) : symbol;
        return getProperty( name );
    }

    /** Whether a workspace linked to keeps the symbols' values of the link. */
    public boolean isTepKeepSymbols()
    {
        return tepKeepSymbols;
    }

    public void setTepKeepSymbols( boolean keep )
    {
        tepKeepSymbols = keep;
    }
}
