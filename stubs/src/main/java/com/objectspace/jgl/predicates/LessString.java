// Stand-in for ObjectSpace JGL (not served by any registry): the LessString members the client uses.
package com.objectspace.jgl.predicates;

import com.objectspace.jgl.BinaryPredicate;

/** Orders objects by their text (toString), as String.compareTo does. */
public class LessString implements BinaryPredicate
{
    public boolean execute( Object first, Object second )
    {
        return String.valueOf( first ).compareTo( String.valueOf( second ) ) < 0;
    }
}
