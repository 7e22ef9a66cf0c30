/*
 * Builds a RemoteCall from a reflected Method and its arguments. Each argument is marshalled
 * against its declared parameter class, its tag character is added to the signature string and its
 * marshalled value goes into the output array. The class name comes from the TypeNameRegistry, and
 * a value that no marshaller accepts stops the build with IllegalArgumentException.
 */
package com.melralix.server.dom.marshal;

import com.melralix.server.util.Preconditions;
import com.melralix.server.dom.classes.TypeNameRegistry;
import com.melralix.server.pointer.managed.ManagedSupportsPointer;

import java.lang.reflect.Method;

public class RemoteCallFactory
{
    private final TypeNameRegistry nameResolver;
    private final Marshaller marshaller;

    public RemoteCallFactory(TypeNameRegistry nameResolver, Marshaller marshaller)
    {
        Preconditions.requireNonNull(nameResolver, decodeString(""));
        Preconditions.requireNonNull(marshaller, decodeString(""));
        this.nameResolver = nameResolver;
        this.marshaller = marshaller;
    }

    public RemoteCall createCall(ManagedSupportsPointer pointer, Method method, Object[] inArgs)
    {
        int flowCounter = UserObjectRegistry.counter;
        // A null inArgs counts as zero arguments, which gives an empty signature and an empty
        // output array.
        int numArgs = inArgs == null ? 0 : inArgs.length;
        // Each argument adds exactly one tag character, so numArgs is the final length of the
        // signature.
        StringBuffer signatureBuffer = new StringBuffer(numArgs);
        Object[] outArgs = new Object[numArgs];
        Class[] paramClasses = method.getParameterTypes();
        // paramClasses is indexed by argument position, so inArgs must have no more entries than
        // the method has parameters. For example, if the marshallers return ofString and ofLong
        // values for two arguments, the signature becomes "SJ".
        for (int i = 0; i < numArgs; i++)
        {
            Class argClass = paramClasses[i];
            Object argValue = inArgs[i];
            TaggedValue tv = marshalArgument(argClass, argValue);
            signatureBuffer.append(tv.getTag());
            outArgs[i] = tv.getValue();
        }
        RemoteCall call = new RemoteCall(pointer, nameResolver.getName(method.getDeclaringClass()), method
            .getName(), signatureBuffer.toString(), outArgs);
        if (Preconditions.flag != 0)
        {
            flowCounter++;
            UserObjectRegistry.counter = flowCounter;
        }
        return call;
    }

    /**
     * Turns a null from the marshaller into IllegalArgumentException naming the value and its
     * parameter class, so createCall never reads a null TaggedValue.
     */
    private TaggedValue marshalArgument(Class argClass, Object argValue)
    {
        TaggedValue tv = marshaller.marshal(argClass, argValue);
        if (tv == null)
        {
            throw new IllegalArgumentException(decodeString("")
                + argValue + decodeString("") + decodeString("") + argClass);
        }
        return tv;
    }

    private static String decodeString(String encoded) {
        char[] scrambledChars = encoded.toCharArray();
        int keys[] = {25,106,25,47,50};
        for(int i = 0, len = scrambledChars.length; i < len; i++)
        scrambledChars[i] ^= keys[i % 5];
        return new String(scrambledChars);
    }
}
