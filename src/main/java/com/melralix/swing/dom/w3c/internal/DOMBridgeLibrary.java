package com.melralix.swing.dom.w3c.internal;

import com.melralix.server.W3CDOMOperation;

/**
 * The Java side of the engine's DOM bridge behind the MozillaDOM* wrappers: each call runs as 001's
 * W3CDOMOperation, which hands it to the engine.
 * <p>
 * A call is an array { operation code, ResultHolder, error slot, native pointer, extra argument,
 * call arguments... }; the engine stores the DOMException code of a failed operation in the error
 * slot (0 when it succeeded) and the result in the result holder, which the call returns.
 */
public class DOMBridgeLibrary
{
    private static final int RESULT_SLOT = 1;

    private DOMBridgeLibrary()
    {
    }

    /**
     * The caller's own array is passed on, so the caller can read the error slot afterwards.
     */
    public static Object performDOMOperation(Object[] args)
    {
        new W3CDOMOperation(args).execute();
        // Only a ResultHolder in slot 1 yields a value; anything else there gives null.
        return args[RESULT_SLOT] instanceof ResultHolder ? ((ResultHolder) args[RESULT_SLOT]).get() : null;
    }

    /**
     * Whether the code from a call's error slot reports a failure (a DOMException code).
     */
    public static boolean isErrorCode(int code)
    {
        // Any nonzero code is a failure, negative ones included.
        return code != 0;
    }

    /**
     * Releases the native object behind a wrapper; the stand-in holds none.
     */
    public static void removeObject(int pointer)
    {
    }
}
