// Stand-in for ObjectSpace JGL (not served by any registry): the OrderedSet members the client uses.
package com.objectspace.jgl;

import java.util.Collections;
import java.util.Enumeration;
import java.util.TreeSet;

/** A set of objects kept in the order of a predicate; an object the order finds equal to one held is not added. */
public class OrderedSet
{
    private final TreeSet items;

    /** A set in the order of the objects' hash codes. */
    public OrderedSet()
    {
        this( ( first, second ) -> first.hashCode() < second.hashCode() );
    }

    public OrderedSet( BinaryPredicate order )
    {
        items = new TreeSet( order );
    }

    /** Adds object; answers null when it was added, or the object already held in its place. */
    public Object add( Object object )
    {
        if ( items.contains( object ) )
            return items.ceiling( object );
        items.add( object );
        return null;
    }

    public int size()
    {
        return items.size();
    }

    public Enumeration elements()
    {
        return Collections.enumeration( items );
    }
}
