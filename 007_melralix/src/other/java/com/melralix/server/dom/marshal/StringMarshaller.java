/*
 * Marshals an argument as a string when its declared class is the same as a class loaded by name
 * and cached in targetClass. Any other class gets null, so the caller can try the next marshaller.
 */
package com.melralix.server.dom.marshal;

public class StringMarshaller implements Marshaller
{
    static Class targetClass;

    public TaggedValue marshal(Class argClass, Object argValue)
    {
        // The class is loaded on first use and then reused from the static field; the == test
        // compares identity, so a subclass or interface never matches.
        if (argClass == (targetClass == null ? (targetClass = classForName(decodeString(""))) : targetClass))
        {
            return TaggedValue.ofString((String) argValue);
        }
        return null;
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

    private static String decodeString(String encoded) {
        char[] scrambledChars = encoded.toCharArray();
        int keys[] = {23,98,53,2,26};
        for(int i = 0, len = scrambledChars.length; i < len; i++)
        scrambledChars[i] ^= keys[i % 5];
        return new String(scrambledChars);
    }
}
