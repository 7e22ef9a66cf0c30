/*
 * Result of a call that returned null. It converts to null for any reference type and fails for a
 * primitive type, which can't hold null.
 */
package com.melralix.server.dom.result;

import com.melralix.server.util.ToStringBuilder;

class NullResult extends ResultHandler
{
    Object invoke(Class expectedType, RemoteInvoker jc)
    {
        // For example, String.class gives null, while int.class goes to typeMismatch and the
        // exception it builds is thrown.
        if (!expectedType.isPrimitive())
        {
            return null;
        }
        throw typeMismatch(expectedType, decodeString3(""));
    }

    public String toString()
    {
        return new ToStringBuilder(this).build();
    }

    
    
 private static String decodeString3(String encoded) {
        char[] scrambledChars = encoded.toCharArray();
        int keys[] = {81,14,88,3,45};
        for(int i = 0, len = scrambledChars.length; i < len; i++)
        scrambledChars[i] ^= keys[i % 5];
        return new String(scrambledChars);
    }
}
