/*
 * Result that names a member to fetch later: resolve asks the PointerLookup for name on the stored
 * pointer and checks the returned object against the expected class. A RuntimeException from
 * either step is reported through newErrorWithCause, together with the name.
 */
package com.melralix.server.dom.result;

import com.melralix.server.dom.managed.ManagedSupportsPointer;
import com.melralix.server.util.Preconditions;
import com.melralix.server.util.ToStringBuilder;

class InvokeResult extends ResultHandler
{
    private final ManagedSupportsPointer pointer;
    private final String name;

    InvokeResult(ManagedSupportsPointer pointer, String name)
    {
        Preconditions.requireNonNull(pointer, decodeString5(""));
        Preconditions.requireNonNull(name, decodeString5(""));
        this.pointer = pointer;
        this.name = name;
    }

    Object resolve(Class expectedType, PointerLookup jc)
    {
        try
        {
            Object result = jc.lookup(pointer, name);
            checkType(expectedType, result);
            return result;
        }
        catch (RuntimeException e)
        {
            throw newErrorWithCause(name, e);
        }
    }

    private void checkType(Class expectedType, Object result)
    {
        // isInstance is false for null, so a null lookup result fails for every expectedType; a
        // primitive expectedType fails for every result, since no object is an instance of a
        // primitive class.
        if (!expectedType.isInstance(result))
        {
            throw newError(decodeString5("") + name + decodeString5(""));
        }
    }

    public String toString()
    {
        return new ToStringBuilder(this).append(pointer).append((Object) name).build();
    }
    
    

private static String decodeString5(String encoded) {
        char[] scrambledChars = encoded.toCharArray();
        int keys[] = {82,94,27,103,67};
        for(int i = 0, len = scrambledChars.length; i < len; i++)
        scrambledChars[i] ^= keys[i % 5];
        return new String(scrambledChars);
    }
}
