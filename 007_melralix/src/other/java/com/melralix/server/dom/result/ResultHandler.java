/*
 * Base type for call results: each subclass turns its stored value into an object of a requested
 * Class through invoke. The helpers here build the RuntimeExceptions that subclasses throw when
 * the value doesn't fit, and they all pass through newRuntimeException.
 */
package com.melralix.server.dom.result;

import com.melralix.server.MozillaBrowserCanvas;

import java.util.Arrays;

abstract class ResultHandler
{
    abstract Object invoke(Class type, RemoteInvoker jc) throws WrappedRuntimeException;

    /**
     * Every helper below creates its exception here, so a subclass that overrides this method
     * changes the exception type they all produce.
     */
    protected RuntimeException newRuntimeException(String message, Throwable cause)
    {
        return new RuntimeException(message, cause);
    }

    protected RuntimeException newRuntimeException(String message)
    {
        return newRuntimeException(message, null);
    }

    /**
     * The message joins fixed text, the expected class and the text for the actual type.
     */
    protected RuntimeException typeMismatch(Class expectedType, String actualType)
    {
        int flowCounter = FlowCounter.value;
        RuntimeException e = newRuntimeException(decodeString("")+expectedType+decodeString("")+ decodeString("")+actualType);
        if (flowCounter != 0)
        {
            MozillaBrowserCanvas.controlFlag = !MozillaBrowserCanvas.controlFlag;
        }
        return e;
    }
    
    /**
     * Arrays.asList(...).toString() renders the classes as a list, such as [class java.lang.Long],
     * for the message.
     */
    protected RuntimeException typeMismatchWithTypes(Class expectedType, Class[] actualTypes)
    {
      return typeMismatch(expectedType, Arrays.asList(actualTypes).toString());
    }
    
    /**
     * Wraps the one class in a one-element array so that it reuses the list formatting above.
     */
    protected RuntimeException typeMismatchWithType(Class expectedType, Class actualType)
    {
      return typeMismatchWithTypes(expectedType, new Class[] { actualType });
    }    
    
    private static String decodeString(String encoded) {
        char[] scrambledChars = encoded.toCharArray();
        int keys[] = {4,80,67,16,127};
        for(int i = 0, len = scrambledChars.length; i < len; i++)
        scrambledChars[i] ^= keys[i % 5];
        return new String(scrambledChars);
    }
}
