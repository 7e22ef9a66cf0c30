/*
 * Builds java.lang.reflect proxies for pointers. The name passed with each pointer is resolved by
 * a NameClassLookup into the interfaces the proxy implements. Every call on the proxy then goes
 * through a new ProxyInvocationHandler to the shared ProxyMethodInvoker. Both collaborators are
 * fixed at construction and checked with Preconditions. Each proxy thus carries its own pointer
 * while all of them share one invoker.
 */
package com.melralix.server.dom.proxy;

import com.melralix.server.dom.managed.ManagedSupportsPointer;
import com.melralix.server.dom.mapping.NameClassLookup;
import com.melralix.server.support.Preconditions;

import java.lang.reflect.Proxy;

public class DefaultProxyFactory implements ProxyFactory {

	private final NameClassLookup classResolver;
	private final ProxyMethodInvoker methodInvoker;

	public DefaultProxyFactory(
		NameClassLookup classResolver,
		ProxyMethodInvoker methodInvoker) {

		Preconditions.requireNonNull(classResolver, decode(""));
		Preconditions.requireNonNull(methodInvoker, decode(""));

		this.classResolver = classResolver;
		this.methodInvoker = methodInvoker;
	}

	/**
	 * A new proxy object is returned on every call, even for the same pointer and name, but
	 * proxies over equal pointers still compare equal through their handlers.
	 */
	public Object createProxy(ManagedSupportsPointer pointer, String name) {

		// The proxy implements exactly these types; Proxy.newProxyInstance throws
		// IllegalArgumentException if one is not an interface or two conflict, and
		// NullPointerException if the array is null.
		final Class[] interfaces =
			classResolver.getSupertypesByName(name);

		final ProxyInvocationHandler invocationHandler =
			new ProxyInvocationHandler(methodInvoker, pointer);

		// This factory's class loader is used, so every resolved interface must be visible from it
		// or Proxy rejects the request.
		final Object proxy =
			Proxy.newProxyInstance(
				getClass().getClassLoader(),
				interfaces,
				invocationHandler);

		return proxy;
	}

        /**
         * Each char is XORed with one of five keys chosen by its index modulo 5, so index 6 takes
         * the case-1 key.
         */
        private static String decode(String encoded) {
                    char[] out = encoded.toCharArray();
                    int len = out.length;
                    for (int i = 0; i < len; ++i) {
                            switch (i % 5) {
                                case 0:
                                    out[i] ^= 87;
                                    break;

                                case 1:
                                    out[i] ^= 80;
                                    break;

                                case 2:
                                    out[i] ^= 4;
                                    break;

                                case 3:
                                    out[i] ^= 96;
                                    break;

                                default:
                                    out[i] ^= 53;
                                    break;
                            }
                    }

                    return new String(out);
          }
}
