// Stand-in for ObjectSpace JGL (not served by any registry): the Sorting members the client uses.
package com.objectspace.jgl.algorithms;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.BinaryPredicate;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/** Sorts sequences. */
public final class Sorting
{
    private Sorting()
    {
    }

    /** Sorts array in place, stably, in the order of before (true when the first goes before the second). */
    public static void sort( Array array, BinaryPredicate before )
    {
        List items = new ArrayList();
        for ( Enumeration e = array.elements(); e.hasMoreElements(); )
            items.add( e.nextElement() );
        items.sort( ( a, b ) -> before.execute( a, b ) ? -1 : before.execute( b, a ) ? 1 : 0 );
        for ( int i = 0; i < items.size(); i++ )
            array.put( i, items.get( i ) );
    }
}
