/*
 * Result holding a string. resolve returns it only when the expected class is the same class
 * object as one loaded by name and cached in targetClass, and otherwise throws the error
 * mismatchErrorAgainst builds from both classes.
 */
package com.melralix.server.dom.result;

import com.melralix.server.util.ToStringBuilder;

class ValueResult extends ResultHandler
{
    private final String value;
    /**
     * Loaded by classForName on first use and shared by all instances.
     */
    static Class targetClass;

    public ValueResult(String value)
    {
        // value may be null, and resolve then returns null for the matching class.
        this.value = value;
    }

    Object resolve(Class expectedType, PointerLookup jc)
    {
        if (expectedType == (targetClass == null ? (targetClass = classForName(decodeString4(""))) : targetClass))
        {
            return value;
        }
        throw mismatchErrorAgainst(expectedType, targetClass == null ? (targetClass = classForName(decodeString4(""))) : targetClass);
    }

    public String toString()
    {
        return new ToStringBuilder(this).append((Object) value).build();
    }

    /**
     * Turns a missing class into NoClassDefFoundError, with the original exception as its cause.
     */
    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
    
    
    
 private static String decodeString4(String encoded) {
        char[] scrambledChars = encoded.toCharArray();
        int keys[] = {45,64,119,24,81};
        for(int i = 0, len = scrambledChars.length; i < len; i++)
        scrambledChars[i] ^= keys[i % 5];
        return new String(scrambledChars);
    }
}
