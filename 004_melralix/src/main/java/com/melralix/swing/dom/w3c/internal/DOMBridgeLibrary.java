package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;

/**
 * Stand-in for the engine's DOM bridge (the native side of the MozillaDOM* wrappers): the engine
 * stand-in keeps no DOM objects for these wrappers, so every operation fails with
 * NOT_SUPPORTED_ERR in the call's error slot and yields no value.
 * <p>
 * A call is an array { operation code, ResultHolder, error slot, native pointer, extra argument,
 * call arguments... }; the bridge stores the DOMException code of a failed operation in the error
 * slot, sets the result holder and returns the result.
 */
public class DOMBridgeLibrary
{
    private static final int ERROR_SLOT = 2;
    private static final int RESULT_SLOT = 1;

    private DOMBridgeLibrary()
    {
    }

    public static Object performDOMOperation(Object[] args)
    {
        args[ERROR_SLOT] = new Integer(DOMException.NOT_SUPPORTED_ERR);
        if (args[RESULT_SLOT] instanceof ResultHolder)
        {
            ((ResultHolder) args[RESULT_SLOT]).set(null);
        }
        return null;
    }

    /**
     * Whether the code from a call's error slot reports a failure (a DOMException code).
     */
    public static boolean isErrorCode(int code)
    {
        return code != 0;
    }

    /**
     * Releases the native object behind a wrapper; the stand-in holds none.
     */
    public static void removeObject(int pointer)
    {
    }
}
