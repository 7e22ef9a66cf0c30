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

    /** An array holding size copies of object. */
    public Array( int size, Object object )
    {
        items = new ArrayList( Collections.nCopies( size, object ) );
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

    /** Copies the elements into objects, from its start, as many as fit. */
    public void copyTo( Object[] objects )
    {
        for ( int i = 0; i < objects.length && i < items.size(); i++ )
            objects[i] = items.get( i );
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

    /** Removes the element at index and answers it. */
    public Object remove( int index )
    {
        return items.remove( index );
    }

    /** Removes the first element and answers it. */
    public Object popFront()
    {
        return items.remove( 0 );
    }

    public void clear()
    {
        items.clear();
    }

    public boolean contains( Object object )
    {
        return items.contains( object );
    }

    /** Appends object (as add). */
    public void pushBack( Object object )
    {
        items.add( object );
    }

    /** The first element. */
    public Object front()
    {
        return items.get( 0 );
    }

    /** Inserts object before index. */
    public void insert( int index, Object object )
    {
        items.add( index, object );
    }

    /** The index of the first element equal to object, or -1. */
    public int indexOf( Object object )
    {
        return items.indexOf( object );
    }

    /** Removes every element equal to object and answers how many went. */
    public int remove( Object object )
    {
        int before = items.size();
        items.removeIf( item -> item == null ? object == null : item.equals( object ) );
        return before - items.size();
    }

    public boolean isEmpty()
    {
        return items.isEmpty();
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
