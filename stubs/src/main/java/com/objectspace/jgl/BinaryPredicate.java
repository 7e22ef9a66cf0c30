// Stand-in for ObjectSpace JGL (not served by any registry): the BinaryPredicate members the client uses.
package com.objectspace.jgl;

/** A test of two objects; for sorting, whether the first goes before the second. */
public interface BinaryPredicate
{
    boolean execute( Object first, Object second );
}
