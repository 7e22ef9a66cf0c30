package com.melralix.server.dom.proxy;

import com.melralix.server.pointer.managed.ManagedSupportsPointer;
import com.melralix.server.util.Checks;
import com.melralix.server.util.EqualsBuilder;
import com.melralix.server.util.HashCodeBuilder;
import com.melralix.server.util.ObjectStringBuilder;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Default {@link java.lang.reflect.InvocationHandler} used by the {@link com.melralix.server.dom.proxy.DefaultProxyFactory}
 * when creating proxies.  It implements the proxy's equals, hashCode and toString calls itself, based on the
 * pointer it holds.
 * <p />
 * Note that <b>proxies refer to equality purely based on their pointers</b>.
 * <p />
 * The {@link com.melralix.server.dom.proxy.ProxyHandler} will take any other method calls
 * and pass them to the {@link com.melralix.server.dom.proxy.MethodInvoker}.
 */
public class ProxyHandler implements InvocationHandler {
    // dependencies
    private final MethodInvoker invoker;
    private final ManagedSupportsPointer pointer;

    /**
     * Creates a new {@link com.melralix.server.dom.proxy.ProxyHandler} object.
     * @param invoker the method invoker that manages method calls made on this object
     *        (never <code>null</code>)
     * @param pointer the pointer that identifies this particular proxy
     *        (never <code>null</code>)
     */
    public ProxyHandler(MethodInvoker invoker, ManagedSupportsPointer pointer) {
        Checks.checkNotNull(invoker, decode(""));
        Checks.checkNotNull(pointer, decode(""));
        this.invoker = invoker;
        this.pointer = pointer;
    }

    /**
     * Dispatch as appropriate the passed method call on the given proxy.
     *
     * @param proxy the proxy object
     * @param method the method to invoke
     * @param args the arguments to be passed to the method
     * @return the result of the method call
     * @throws Throwable as per contract
     */
    public Object invoke(
            Object proxy, Method method, Object[] args) throws Throwable {
        if (method.equals(ProxyMethods.equalsMethod))
            return proxyEquals(args[0]);
        if (method.equals(ProxyMethods.hashCodeMethod))
            return identityHash();
        if (method.equals(ProxyMethods.toStringMethod))
            return describeProxy(proxy);
        return invoker.dispatch(pointer, method, args);
    }

    private Integer identityHash() {
        int identity = new HashCodeBuilder().append(hashCode()).toHashCode();
        return new Integer(identity);
    }

    private Boolean proxyEquals(Object o) {
        return equals(handlerOf(o));
    }

    private String describeProxy(Object o) {
        return new ObjectStringBuilder(o).writeFieldName(pointer.getValue()).finish();
    }

    /**
     * As per {@link ProxyHandler#invoke(Object, Method, Object[])}.
     *
     * @param o the object to test equality with
     * @return <code>true</code> if the objects are equal
     */
    public boolean equals(Object o) {
        if (o instanceof ProxyHandler)
            return pointerEquals((ProxyHandler) o);
        return false;    
    }

    private boolean pointerEquals(ProxyHandler other) {
        return new EqualsBuilder().append(pointer, other.pointer).isEquals();
    }

    /**
     * As per {@link ProxyHandler#invoke(Object, Method, Object[])}.
     *
     * @return the hashCode.
     */
    public int hashCode() {
        return new HashCodeBuilder().append(pointer).toHashCode();
    }

    /**
     * As per {@link ProxyHandler#invoke(Object, Method, Object[])}.
     *
     * @return a String representation of this handler.
     */
    public String toString() {
        return new ObjectStringBuilder(this).append(pointer).finish();
    }

    private static ProxyHandler handlerOf(Object o) {
        if (o == null || !Proxy.isProxyClass(o.getClass()))
            return null;
        InvocationHandler invocationHandler = Proxy.getInvocationHandler(o);
        if (invocationHandler instanceof ProxyHandler)
            return (ProxyHandler) invocationHandler;
        return null;
    }

    /**
     * Obtain the pointer used by this proxy.
     *
     * @param o the proxy (may be <code>null</code>)
     * @return the pointer, or <code>null</code> if this is not a proxy
     */
    public static ManagedSupportsPointer pointerOf(Object o) {
        ProxyHandler handler = handlerOf(o);
        if (handler != null)
            return handler.pointer;
        return null;    
    }

    // XOR-decodes an obfuscated string constant
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 32;
                    break;
                case 1:
                    key = 99;
                    break;
                case 2:
                    key = 14;
                    break;
                case 3:
                    key = 10;
                    break;
                default:
                    key = 27;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
