// Stand-in for ObjectSpace JGL (not served by any registry): the LessCollator members the client uses.
package com.objectspace.jgl.predicates;

import com.objectspace.jgl.BinaryPredicate;

import java.text.Collator;

/** Orders objects by their text under a collator. */
public class LessCollator implements BinaryPredicate
{
    private final Collator collator;

    public LessCollator( Collator collator )
    {
        this.collator = collator;
    }

    public boolean execute( Object first, Object second )
    {
        return collator.compare( String.valueOf( first ), String.valueOf( second ) ) < 0;
    }
}
