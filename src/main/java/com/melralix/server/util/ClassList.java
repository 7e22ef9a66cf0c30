/*
 * Holds classes in an ordered, index-addressed list for ClassSorter, which inserts each class at a
 * computed position and reads the result back as an array. Other classes in the package reach the
 * private constructor through the package-private one that takes a ConstructorTagTwo.
 */
package com.melralix.server.util;

import com.melralix.server.MozillaBrowserCanvas;

import java.util.ArrayList;
import java.util.List;

class ClassList {

    private final List items;

    private ClassList()
    {
        items = new ArrayList();
    }

    public Class get(int pIndex)
    {
        return (Class)items.get(pIndex);
    }

    public void add(int pIndex, Class pValue)
    {
        items.add(pIndex, pValue);
    }

    public int size()
    {
        return items.size();
    }

    public Class[] toArray()
    {
        // Passing an array of exactly the right size makes toArray fill and return that array, so
        // the cast to Class[] holds.
        return (Class[])items.toArray(new Class[items.size()]);
    }

    public String toString()
    {
        boolean breakEarly = Checks.enabled;
        ObjectStringBuilder builder = new ObjectStringBuilder(this);
        // Writes the element count as a field, then appends the classes in list order.
        builder.appendField(size(), decodeString(""));
        for(int i = 0; i < size(); i++)
        {
            builder.append(get(i));
            if(breakEarly)
            {
                MozillaBrowserCanvas.debugMode++;
                break;
            }
        }

        return builder.finish();
    }

    /**
     * The tag argument is never read; ClassSorter passes null.
     */
    ClassList(ConstructorTagTwo constructortagtwo)
    {
        this();
    }

    // XOR-decodes an obfuscated literal with a five-value repeating key
    private static String decodeString(String s)
    {
        char ac[] = s.toCharArray();
        int i = ac.length;
        for(int j = 0; j < i; j++)
            ac[j] ^= j % 5 == 0 ? 76 : j % 5 == 1 ? 86 : j % 5 == 2 ? 19 : j % 5 == 3 ? 73 : 23;

        return new String(ac);
    }
}
