// Stand-in for ObjectSpace JGL (not served by any registry): the Sorting members the client uses.
package com.objectspace.jgl.algorithms;

import com.objectspace.jgl.BinaryPredicate;
import com.objectspace.jgl.Sequence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Sorting of sequences. */
public final class Sorting
{
    private Sorting()
    {
    }

    /** Sorts sequence in place, in the order of the predicate (stable). */
    public static void sort( Sequence sequence, BinaryPredicate order )
    {
        List items = new ArrayList( Collections.list( sequence.elements() ) );
        items.sort( order );
        for ( int i = 0; i < items.size(); i++ )
            sequence.put( i, items.get( i ) );
    }
}
