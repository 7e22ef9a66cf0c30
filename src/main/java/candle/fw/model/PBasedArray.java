package candle.fw.model;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.Sequence;

import java.util.Enumeration;

/**
 * A sequence of values that is a model of its own: a row of a table (its cells in column order)
 * or a list of objects, with properties of the array itself. indexOf and findFirst take a PBased
 * pattern: the first element holding each of its properties with an equal value.
 */
public class PBasedArray extends PBasedModel implements PBasedSequence, Sequence
{
    private final Array items;

    public PBasedArray()
    {
        items = new Array();
    }

    /** An empty array of the type ("-1021"), such as a separator row. */
    public PBasedArray( String type )
    {
        super( (String) null, type );
        items = new Array();
        putProperty( "-1021", type );
    }

    public PBasedArray( Object[] cells )
    {
        items = new Array( cells );
    }

    /** An array of the name, type ("-1020", "-1021") holding the elements of cells. */
    public PBasedArray( String name, String type, Array cells )
    {
        super( name, type );
        putProperty( "-1020", name );
        putProperty( "-1021", type );
        items = new Array( cells );
    }

    public int size()
    {
        return items.size();
    }

    public Enumeration elements()
    {
        return items.elements();
    }

    public Object at( int index )
    {
        return items.at( index );
    }

    public void put( int index, Object object )
    {
        items.put( index, object );
    }

    public Object add( Object object )
    {
        return items.add( object );
    }

    public void pushBack( Object object )
    {
        items.add( object );
    }

    public void insert( int index, Object object )
    {
        items.insert( index, object );
    }

    public Object remove( int index )
    {
        return items.remove( index );
    }

    public boolean contains( Object object )
    {
        return items.contains( object );
    }

    public void clear()
    {
        items.clear();
    }

    /** The index of the first element that is object or, for a PBased pattern, holds its properties; -1 for none. */
    public int indexOf( Object object )
    {
        for ( int i = 0; i < items.size(); i++ )
        {
            Object item = items.at( i );
            // A Sequence is never taken as a pattern, so another array is found only when it is
            // the same object. An empty pattern matches the first PBased element.
            if ( item == object || item instanceof PBased && object instanceof PBased && !(object instanceof Sequence)
                    && PBasedGraph.matches( (PBased) item, (PBased) object ) )
                return i;
        }
        return -1;
    }

    /** The first element holding each of the properties of pattern with an equal value, or null. */
    public Object findFirst( PBased pattern )
    {
        int index = indexOf( pattern );
        return index < 0 ? null : items.at( index );
    }

    /** Replaces the elements by those of source; properties too unless onlyElements is... kept as the caller asks. */
    public void copy( Sequence source, boolean withProperties )
    {
        // Clears first, so copying an array onto itself leaves it empty.
        items.clear();
        for ( Enumeration e = source.elements(); e.hasMoreElements(); )
            items.add( e.nextElement() );
        // Properties are set over the existing ones; none are removed.
        if ( withProperties && source instanceof PBased )
            setProperties( (PBased) source );
    }

    /** Sets the properties of source on the array. */
    public void setProperties( PBased source )
    {
        for ( Enumeration names = source.propertyNames(); names.hasMoreElements(); )
        {
            // Property names must be strings; any other name fails this cast.
            String name = (String) names.nextElement();
            putProperty( name, source.getProperty( name ) );
        }
    }

    public boolean equals( Object other )
    {
        // Identity, so two arrays with the same elements stay distinct in lists and maps; hashCode
        // agrees.
        return other == this;
    }

    public int hashCode()
    {
        return System.identityHashCode( this );
    }

    public String toString()
    {
        // The elements come first, then the properties as the model prints them.
        return items.toString() + super.toString();
    }
}
