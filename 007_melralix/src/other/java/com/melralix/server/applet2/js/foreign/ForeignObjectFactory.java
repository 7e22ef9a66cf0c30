package com.melralix.server.applet2.js.foreign;

import com.melralix.server.applet2.js.convert.VariantConverter;
import com.melralix.server.applet2.js.dispatch.ScriptInvoker;
import com.melralix.server.pointer.SupportsPointer;
import com.melralix.server.pointer.managed.ManagedSupportsPointer;
import com.melralix.server.pointer.managed.SupportsPointerManager;
import com.melralix.server.util.Preconditions;

/**
 * Factory for {@link ForeignObject} facades to foreign JavaScript objects.
 *
 */
public class ForeignObjectFactory implements SupportsPointerManager {
    private final ForeignBridge bridge;
    private final SupportsPointerManager pointerManager;

    /**
     * Create a new ForeignObjectFactory
     *
     * @param executor executor for running JavaScript methods in the browser
     * @param pointerManager manager for tracking pointer references to JavaScript
     * @param converter converter for preparing foreign Java values for invocation
     */
    public ForeignObjectFactory(ScriptInvoker executor,
            SupportsPointerManager pointerManager, VariantConverter converter) {
        Preconditions.requireNonNull(pointerManager, decode(""));
        bridge = new ForeignBridge(executor, converter);
        this.pointerManager = pointerManager;
    }

    /**
     * Obtain a new {@link ForeignObject} for the given object id and
     * pointer.
     *
     * @param pointer referent browser object
     * @param handle its unique identifier
     * @return a new JavaScript object facade
     */
    public ForeignObject createForeignObject(ManagedSupportsPointer pointer, long handle) {
        return new ForeignObject(pointer, handle, bridge);
    }

    /**
     * {@inheritDoc}
     */
    public ManagedSupportsPointer managePointer(SupportsPointer pointer) {
        return pointerManager.managePointer(pointer);
    }

    private static String decode(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0, length = chars.length; i < length; i++)
            chars[i] ^= i %5 == 0 ? 32 : i %5 == 1 ? 16 : i %5 == 2 ? 85 : i %5 == 3 ? 113 : 122;
        return new String(chars);
    }
}
