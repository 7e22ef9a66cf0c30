// Stand-in for ObjectSpace JGL (not served by any registry): the Sequence members the client uses.
package com.objectspace.jgl;

import java.util.Enumeration;

/** An indexed container of objects. */
public interface Sequence
{
    int size();

    Enumeration elements();
}
