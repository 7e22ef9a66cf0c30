// Stand-in for ObjectSpace JGL (not served by any registry): the Array members the client uses.
package com.objectspace.jgl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;

/** A growable sequence of objects held in index order. */
public class Array implements Sequence
{
    private final ArrayList items;

    public Array()
    {
        items = new ArrayList();
    }

    /** An array holding size null elements. */
    public Array( int size )
    {
        items = new ArrayList( Collections.nCopies( size, null ) );
    }

    /** An array holding the elements of objects, in order. */
    public Array( Object[] objects )
    {
        items = new ArrayList( Arrays.asList( objects ) );
    }

    /** A shallow copy of array. */
    public Array( Array array )
    {
        items = new ArrayList( array.items );
    }

    public int size()
    {
        return items.size();
    }

    public Enumeration elements()
    {
        return Collections.enumeration( items );
    }

    public Object at( int index )
    {
        return items.get( index );
    }

    public void put( int index, Object object )
    {
        items.set( index, object );
    }

    /** Appends object; JGL answers null because an Array never refuses an element. */
    public Object add( Object object )
    {
        items.add( object );
        return null;
    }

    public boolean contains( Object object )
    {
        return items.contains( object );
    }

    public boolean equals( Object object )
    {
        return object instanceof Array && items.equals( ((Array) object).items );
    }

    public int hashCode()
    {
        return items.hashCode();
    }

    public String toString()
    {
        StringBuilder text = new StringBuilder( "Array(" );
        for ( int i = 0; i < items.size(); i++ )
        {
            text.append( i == 0 ? " " : ", " ).append( items.get( i ) );
        }
        return text.append( " )" ).toString();
    }
}
