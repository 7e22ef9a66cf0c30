package candle.fw.model;

import com.objectspace.jgl.Array;

import java.util.Enumeration;

/** A row of a table: its cells in column order, and properties of the row itself. */
public class PBasedArray extends Array implements PBasedSequence
{
    private final PropertySet properties = new PropertySet();

    public PBasedArray()
    {
    }

    public PBasedArray( Object[] cells )
    {
        super( cells );
    }

    public Object getProperty( String name )
    {
        return properties.getProperty( name );
    }

    public void putProperty( String name, Object value )
    {
        properties.putProperty( name, value );
    }

    public int propertyCount()
    {
        return properties.propertyCount();
    }

    public Enumeration propertyNames()
    {
        return properties.propertyNames();
    }
}
