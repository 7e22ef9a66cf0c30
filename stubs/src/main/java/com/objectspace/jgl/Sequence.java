// Stand-in for ObjectSpace JGL (not served by any registry): the Sequence members the client uses.
package com.objectspace.jgl;

import java.util.Enumeration;

/** An indexed container of objects. */
public interface Sequence
{
    int size();

    Enumeration elements();

    Object at( int index );

    void put( int index, Object object );

    Object add( Object object );

    void pushBack( Object object );

    boolean contains( Object object );

    void clear();
}
