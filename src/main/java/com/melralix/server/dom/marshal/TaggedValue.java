/*
 * Pairs a marshalled value with a one-character type tag, and RemoteCallFactory joins these tags
 * into a call signature. The constructor is private, so instances come only from the static
 * factories, and each factory sets the tag for its value type. The long, float, pointer and user
 * object factories reject null through Preconditions.
 */
package com.melralix.server.dom.marshal;

import com.melralix.server.pointer.managed.ManagedSupportsPointer;
import com.melralix.server.util.Preconditions;

class TaggedValue
{
    private static final char TAG_STRING = 'S';
    private static final char TAG_LONG = 'J';
    private static final char TAG_FLOAT = 'F';
    private static final char TAG_POINTER = 'P';
    private static final char TAG_USER_OBJECT = 'U';
    private static final char TAG_NULL = 'N';

    private final char tag;
    private final Object value;

    private TaggedValue(char tag, Object value)
    {
        this.tag = tag;
        this.value = value;
    }

    public char getTag()
    {
        return tag;
    }

    public Object getValue()
    {
        return value;
    }

    /**
     * This factory, unlike the other typed ones, does no null check, so a null string still gets
     * tag S.
     */
    public static TaggedValue ofString(String value)
    {
        return new TaggedValue(TAG_STRING, value);
    }

    /**
     * The value stays boxed, so getValue returns the Long rather than a primitive.
     */
    public static TaggedValue ofLong(Long value)
    {
        Preconditions.requireNonNull(value, decodeString(""));
        return new TaggedValue(TAG_LONG, value);
    }

    public static TaggedValue ofFloat(Float value)
    {
        Preconditions.requireNonNull(value, decodeString(""));
        return new TaggedValue(TAG_FLOAT, value);
    }

    public static TaggedValue ofPointer(ManagedSupportsPointer pointer)
    {
        Preconditions.requireNonNull(pointer, decodeString(""));
        return new TaggedValue(TAG_POINTER, pointer);
    }

    public static TaggedValue ofUserObject(UserObject userObject)
    {
        Preconditions.requireNonNull(userObject, decodeString(""));
        return new TaggedValue(TAG_USER_OBJECT, userObject);
    }

    /**
     * The value is always null here, as it is for ofString(null), so only the tag tells these two
     * cases apart.
     */
    public static TaggedValue ofNull()
    {
        return new TaggedValue(TAG_NULL, null);
    }
    
    
    private static String decodeString(String encoded) {
        char[] scrambledChars = encoded.toCharArray();
        int keys[] = {'H',35,'J','Y','{'};
        for(int i = 0, len = scrambledChars.length; i < len; i++)
        scrambledChars[i] ^= keys[i % 5];
        return new String(scrambledChars);
    }
}
