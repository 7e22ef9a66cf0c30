/*
 * Backs each proxy made by DefaultProxyFactory. Calls matching ObjectMethods' equals, hashCode and
 * toString are answered here. Every other call is passed, with this proxy's pointer, to
 * ProxyMethodInvoker. Two proxies are equal when their handlers hold equal ManagedSupportsPointer
 * values, so identity follows the pointer and not the proxy object. The static helpers recover a
 * handler or pointer from any object and return null for anything that is not a proxy using this
 * handler type.
 */
package com.melralix.server.dom.proxy;

import com.melralix.server.dom.managed.ManagedSupportsPointer;
import com.melralix.server.support.EqualsBuilder;
import com.melralix.server.support.HashCodeBuilder;
import com.melralix.server.support.Preconditions;
import com.melralix.server.util.ObjectStringBuilder;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ProxyInvocationHandler implements InvocationHandler {

	/**
	 * This is the shared invoker that performs every call not answered locally.
	 */
	final private ProxyMethodInvoker handler;
	final private ManagedSupportsPointer pointer;

	public ProxyInvocationHandler(ProxyMethodInvoker handler, ManagedSupportsPointer pointer) {
		Preconditions.requireNonNull(handler, decode(""));
		Preconditions.requireNonNull(pointer, decode(""));
		this.handler = handler;
		this.pointer = pointer;
	}

	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

		if(method.equals(ObjectMethods.equalsMethod)) {

			// If args[0] is null or not such a proxy, handlerOf returns null; this.equals(null)
			// then fails its instanceof test and the result is false.
			ProxyInvocationHandler otherProxy = handlerOf(args[0]);
			return proxyEquals(otherProxy);

		} else if(method.equals(ObjectMethods.hashCodeMethod)) {

			// The proxy's hash comes from this handler's hashCode, which hashes the pointer, so
			// proxies that are equal under equals hash alike.
			return identityHashCode();

		} else if(method.equals(ObjectMethods.toStringMethod)) {

			return proxyToString(proxy);

		} else {

			// Whatever invokeMethod throws propagates; under the Proxy rules, unchecked exceptions
			// and those declared by the interface method reach the caller unchanged, and others
			// arrive wrapped in UndeclaredThrowableException.
			return handler.invokeMethod(pointer, method, args);
		}
	}

	private Integer identityHashCode() {
		int identityHashCode = new HashCodeBuilder().append(hashCode()).toHashCode();
		return new Integer(identityHashCode);
	}
	
	private Boolean proxyEquals(ProxyInvocationHandler otherProxy) {
		return this.equals(otherProxy);
	}

	private String proxyToString(Object proxy) {
		// The proxy itself is the subject and the raw pointer value is shown in hex, unlike the
		// handler's own toString, which appends the wrapper.
		String toStringText = new ObjectStringBuilder(proxy).appendHex(pointer.pointerValue()).finish();
		return toStringText;
	}

	/**
	 * This serves both handler comparison and, through proxyEquals, equality between proxies.
	 */
	public boolean equals(Object otherObject) {
		if(otherObject instanceof ProxyInvocationHandler)
			return pointerEquals((ProxyInvocationHandler)otherObject);
		else return false;
	}

	private boolean pointerEquals(ProxyInvocationHandler otherProxy) {
		boolean isEqual =
			new EqualsBuilder().
				append(pointer, otherProxy.pointer).
				isEqual();

		return isEqual;
	}

	public int hashCode() {
		int hashCode =
			new HashCodeBuilder().
				append(pointer).
				toHashCode();

		return hashCode;
	}


	public String toString() {

		String toStringText =
			new ObjectStringBuilder(this).
				append(pointer).
				finish();

		return toStringText;
	}


	/**
	 * Three checks run in order: the object is non-null, its class is a Proxy class, and its
	 * handler is of this type. Failing any of them yields null instead of an exception.
	 */
	private static ProxyInvocationHandler handlerOf(Object proxyOrNull) {

		final boolean isNonNullProxy =
			proxyOrNull != null && Proxy.isProxyClass(proxyOrNull.getClass());

		if(isNonNullProxy) {

			final InvocationHandler handler = Proxy.getInvocationHandler(proxyOrNull);
			final boolean isProxyInvocationHandler = handler instanceof ProxyInvocationHandler;

			if(isProxyInvocationHandler) {

				final ProxyInvocationHandler proxyInfo = (ProxyInvocationHandler) handler;
				return proxyInfo;
			} else {

				return null;
			}
		} else {

			return null;
		}
	}

	/**
	 * Gives the way back from a proxy to its wrapper; it returns null for null, for non-proxies
	 * and for proxies with another handler type.
	 */
	public static ManagedSupportsPointer pointerOf(Object proxyOrNull) {

		final ProxyInvocationHandler proxyInfo  = handlerOf(proxyOrNull);
		final ManagedSupportsPointer pointer =
			proxyInfo == null ? null : proxyInfo.pointer;

		return pointer;
	}

        /**
         * Each char is XORed with one of five keys chosen by its index modulo 5, so index 5 takes
         * the case-0 key again.
         */
        private static String decode(String encoded) {
                    char[] out = encoded.toCharArray();
                    int len = out.length;
                    for (int i = 0; i < len; ++i) {
                            switch (i % 5) {
                                case 0:
                                    out[i] ^= (char) 0x21; // '!'
                                    break;

                                case 1:
                                    out[i] ^= (char) 0x5e; // '^'
                                    break;

                                case 2:
                                    out[i] ^= (char) 0x10; // '\020'
                                    break;

                                case 3:
                                    out[i] ^= (char) 0x5b; // '['
                                    break;

                                default:
                                    out[i] ^= (char) 0x2f; // '/'
                                    break;
                            }
                    }

                    return new String(out);
          }
}
