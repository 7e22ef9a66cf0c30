/*
 * Holds one outgoing call as a fixed bundle of five parts: the managed pointer to call on, the
 * target class name, the method name, a signature string and the already marshalled arguments. The
 * constructor passes each part through Preconditions.requireNonNull before storing it, and every
 * field is final, so the getters only read what the constructor stored.
 */
package com.melralix.server.dom.marshal;

import com.melralix.server.pointer.managed.ManagedSupportsPointer;
import com.melralix.server.util.Preconditions;

public class RemoteCall
{
    private final ManagedSupportsPointer pointer;
    private final String className;
    private final String methodName;
    private final String signature;
    private final Object[] arguments;

    public RemoteCall(ManagedSupportsPointer pointer, String className, String methodName,
        String signature, Object[] arguments)
    {
        Preconditions.requireNonNull(pointer, decodeString(""));
        Preconditions.requireNonNull(className, decodeString(""));
        Preconditions.requireNonNull(methodName, decodeString(""));
        Preconditions.requireNonNull(signature, decodeString(""));
        Preconditions.requireNonNull(arguments, decodeString(""));

        this.pointer = pointer;
        this.className = className;
        this.methodName = methodName;
        this.signature = signature;
        // The array is stored as given, so a caller that changes its array afterwards changes this
        // call's arguments.
        this.arguments = arguments;
    }

    public ManagedSupportsPointer getPointer()
    {
        return pointer;
    }

    public String getClassName()
    {
        return className;
    }

    public String getMethodName()
    {
        return methodName;
    }

    public String getSignature()
    {
        return signature;
    }

    /**
     * Returns the stored array itself, so changes made through it show up in later calls to this
     * getter.
     */
    public Object[] getArguments()
    {
        return arguments;
    }

    
    /**
     * XORs each character with keys[i % 5], cycling through the five keys, and builds a new
     * string; the input is left as it was because toCharArray gives a fresh array.
     */
    private static String decodeString(String encoded) {
        char[] scrambledChars = encoded.toCharArray();
        int keys[] = {46,44,'{',64,'{'};
        for(int i = 0, len = scrambledChars.length; i < len; i++)
        scrambledChars[i] ^= keys[i % 5];
        return new String(scrambledChars);
    }
}
