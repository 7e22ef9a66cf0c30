package candle.fw.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The data a panel shows and edits. Initial values, set under the panel's names, are properties
 * of the pool; the values the panel hands back are kept apart as current values.
 */
public class PBasedPanelDataPool extends PropertySet
{
    /**
     * Current values live apart, so setting one never alters the initial value of the same name.
     */
    private final Map current = new HashMap();

    public void setInitialValue( String name, Object value )
    {
        putProperty( name, value );
    }

    /** Removes the initial value of the name. */
    public void removeProperty( String name )
    {
        // Only the initial value goes; a current value of the name stays.
        putProperty( name, null );
    }

    public Object getInitialValue( String name )
    {
        return getProperty( name );
    }

    public void setCurrentValue( String name, Object value )
    {
        current.put( name, value );
    }

    public Object getCurrentValue( String name )
    {
        return current.get( name );
    }
}
