/*
 * Stands in for a ProxyFactory that does not exist yet. It can be given to ProxyMethodInvoker
 * first and pointed afterwards at a DefaultProxyFactory built from that same invoker. Until
 * setDelegate has been called, createProxy throws IllegalStateException. After that, every call is
 * forwarded unchanged to whichever delegate was set most recently.
 */
package com.melralix.server.dom.proxy;

import com.melralix.server.dom.managed.ManagedSupportsPointer;
import com.melralix.server.support.Preconditions;

public class DelegatingProxyFactory implements ProxyFactory {

	/**
	 * The field is volatile so a delegate set on one thread is seen by createProxy running on
	 * other threads.
	 */
	private volatile ProxyFactory delegate = null;

	public Object createProxy(ManagedSupportsPointer pointer, String name) {

		// The delegate is read once into a local so the null check and the call use the same value
		// even if setDelegate runs concurrently.
		final ProxyFactory _delegate = delegate;
		
		if(_delegate != null) {

			final Object proxy = 
				_delegate.createProxy(pointer, name);
		
			return proxy;
		} else {

			throw new IllegalStateException(decode(""));
		}
	}

	/**
	 * This may be called again to swap the delegate; a null argument is passed to
	 * Preconditions.requireNonNull rather than stored.
	 */
	public void setDelegate(ProxyFactory proxyFactory) {

		Preconditions.requireNonNull(proxyFactory, decode(""));
		this.delegate = proxyFactory;
	}

        /**
         * Each char is XORed with a key chosen by its index modulo 5, so index 3 takes the case-3
         * key.
         */
        private static String decode(String encoded) {
                    char[] out = encoded.toCharArray();
                    int len = out.length;
                    for (int i = 0; i < len; ++i) {
                            switch (i % 5) {
                                case 0:
                                    out[i] ^= 11;
                                    break;

                                case 1:
                                    out[i] ^= 95;
                                    break;

                                case 2:
                                    out[i] ^= 120;
                                    break;

                                case 3:
                                    out[i] ^= 75;
                                    break;

                                default:
                                    out[i] ^= 102;
                                    break;
                            }
                    }

                    return new String(out);
          }
}
