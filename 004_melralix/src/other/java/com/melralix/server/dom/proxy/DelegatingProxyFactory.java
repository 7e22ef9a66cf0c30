package com.melralix.server.dom.proxy;

import com.melralix.server.pointer.managed.ManagedSupportsPointer;
import com.melralix.server.util.Checks;

/**
 * Implementation of {@link com.melralix.server.dom.proxy.PointerResolver} which defers its work to another
 * resolver component.  The delegate can be set after construction.
 */
public class DelegatingProxyFactory implements PointerResolver {
    // the delegate
    private volatile PointerResolver delegate = null;

    /**
     * As per {@link com.melralix.server.dom.proxy.PointerResolver#newProxy(ManagedSupportsPointer, String)}.
     *
     * @param pointer the pointer of the new proxy
     * @param typeSignature the type of the new proxy
     * @return the newly created proxy object
     * @throws IllegalStateException if {@link DelegatingProxyFactory#setDelegate(com.melralix.server.dom.proxy.PointerResolver)}
     *         has not yet been called
     */
    public Object newProxy(ManagedSupportsPointer pointer, String typeSignature) {
        PointerResolver tmpDelegate = delegate;
        if (tmpDelegate != null)
            return tmpDelegate.newProxy(pointer, typeSignature);
        throw new IllegalStateException(decode(""));
    }

    /**
     * Registers the delegate to use for all further calls to {@link DelegatingProxyFactory#newProxy(ManagedSupportsPointer, String)}.
     *
     * @param delegate the component to be used as delegate
     *        (never <code>null</code>)
     */
    public void setDelegate(PointerResolver delegate) {
        Checks.checkNotNull(delegate, decode(""));
        this.delegate = delegate;
    }

    // XOR-decodes an obfuscated string constant
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 86;
                    break;
                case 1:
                    key = 20;
                    break;
                case 2:
                    key = 94;
                    break;
                case 3:
                    key = 12;
                    break;
                default:
                    key = 123;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
