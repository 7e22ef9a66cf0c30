/*
 * The returned object stands for the pointer, shaped by the given name; ProxyMethodInvoker passes
 * a factory on to its result conversion.
 */
package com.melralix.server.dom.proxy;

import com.melralix.server.dom.managed.ManagedSupportsPointer;

public interface ProxyFactory {
	public Object createProxy(ManagedSupportsPointer pointer, String name);
}
