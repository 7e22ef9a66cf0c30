/*
 * Combines two collaborators behind one SupportsPointerManager. Creating a managed pointer is
 * forwarded to the delegate manager, and resolving a managed pointer to an object of a requested
 * type is forwarded to the resolver. Neither call adds logic of its own, so their results and
 * failures are those of the wrapped objects.
 */
package com.melralix.server.dom;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.dom.proxy.PointerResolver;
import com.melralix.server.pointer.SupportsPointer;
import com.melralix.server.pointer.managed.ManagedSupportsPointer;
import com.melralix.server.pointer.managed.SupportsPointerManager;
import com.melralix.server.util.Checks;

public class DomServicesForNative implements SupportsPointerManager {

    //~ Instance variables ------------------------------------------------------

    private final PointerResolver resolver;
    private final SupportsPointerManager delegate;

    //~ Constructor -------------------------------------------------------------

    /**
     * Creates pointers through the given manager and resolves them through the given resolver.
     */
    public DomServicesForNative(final SupportsPointerManager delegate,
                                final PointerResolver resolver) {
        // The static switch is read once; when it is nonzero, the shared canvas counter is bumped
        // after both fields are set.
        final int bug19 = DomServicesForNative.debugEnabled;
        // Both collaborators go through Checks.checkNotNull before they are assigned.
        Checks.checkNotNull(delegate, decode(""));
        Checks.checkNotNull(resolver, decode(""));
        this.delegate = delegate;
        this.resolver = resolver;
        if (bug19 != 0) {
            MozillaBrowserCanvas.debugCounter++;
        }
    }

    //~ Methods -----------------------------------------------------------------

    public ManagedSupportsPointer create(final SupportsPointer ptr) {
        return this.delegate.create(ptr);
    }

    public Object resolve(final ManagedSupportsPointer ptr, final String type) {
        // The type string reaches the resolver unchanged.
        return this.resolver.resolve(ptr, type);
    }
    
    
    
    /**
     * Character i of the result is input character i XOR DECODE_KEY[i % 5]; for example, index 7
     * uses key entry 2.
     */
    private static String decode(String input) {
        char[] a = input.toCharArray();
        for (int i = 0; i < a.length; i++) {
            a[i] = (char) (a[i] ^ DECODE_KEY[i % DECODE_KEY.length]);
        }
        return new String(a);
    }

    
    private static final int[] DECODE_KEY = {45, 8, 85, 99, 115};
    /**
     * Public and mutable, and read only by the constructor.
     */
    public static int debugEnabled;

}
