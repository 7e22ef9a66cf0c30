package com.melralix.server.dom.proxy;

import com.melralix.server.dom.signature.TypeLookup;
import com.melralix.server.pointer.managed.ManagedSupportsPointer;
import com.melralix.server.util.Checks;

import java.lang.reflect.Proxy;

/**
 * Default {@link PointerResolver} that uses the JDK {@link Proxy}
 * class to generate proxies.  The interfaces each proxy implements are
 * taken from the passed {@link com.melralix.server.dom.signature.TypeLookup}.
 */
public class DefaultProxyFactory implements PointerResolver {
    // the delegates
    private final TypeLookup classLookup;
    private final MethodInvoker invoker;

    /**
     * Creates a new {@link com.melralix.server.dom.proxy.DefaultProxyFactory} object.
     *
     * @param classLookup lookup that maps type signatures to interfaces
     *        (never <code>null</code>)
     * @param invoker the component the proxies are to delegate their method calls to
     *        (never <code>null</code>)
     */
    public DefaultProxyFactory(TypeLookup classLookup, MethodInvoker invoker) {
        Checks.checkNotNull(classLookup, decode(""));
        Checks.checkNotNull(invoker, decode(""));
        this.classLookup = classLookup;
        this.invoker = invoker;
    }

    /**
     * As per {@link PointerResolver#newProxy(ManagedSupportsPointer, String)}
     *
     * @param pointer the pointer the proxy will contain
     * @param typeSignature the string identifying the type of the proxy
     * @return the newly created proxy object
     */
    public Object newProxy(ManagedSupportsPointer pointer, String typeSignature) {
        Class[] classes = classLookup.classesFor(typeSignature);
        ProxyHandler proxyHandler = new ProxyHandler(invoker, pointer);
        return Proxy.newProxyInstance(
            getClass().getClassLoader(),
            classes,
            proxyHandler);
    }

    // XOR-decodes an obfuscated string constant
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 81;
                    break;
                case 1:
                    key = 125;
                    break;
                case 2:
                    key = 8;
                    break;
                case 3:
                    key = 54;
                    break;
                default:
                    key = 60;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
