// Stand-in for ObjectSpace JGL (not served by any registry): the BinaryPredicate members the client uses.
package com.objectspace.jgl;

import java.util.Comparator;

/** A test of two objects; an ordering predicate answers whether the first goes before the second. */
public interface BinaryPredicate extends Comparator
{
    boolean execute( Object first, Object second );

    /** The order the predicate gives, as a Comparator. */
    default int compare( Object first, Object second )
    {
        // JGL's BinaryPredicate is no Comparator; compare exists only here.
        return execute( first, second ) ? -1 : execute( second, first ) ? 1 : 0;
    }
}
