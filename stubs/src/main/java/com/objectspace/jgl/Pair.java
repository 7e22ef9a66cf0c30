// Stand-in for ObjectSpace JGL (not served by any registry): the Pair members the client uses.
package com.objectspace.jgl;

/** Two objects held together. */
public class Pair
{
    public Object first;
    public Object second;

    public Pair( Object first, Object second )
    {
        this.first = first;
        this.second = second;
    }
}
