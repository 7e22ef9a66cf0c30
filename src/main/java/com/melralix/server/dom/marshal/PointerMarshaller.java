/*
 * Sends any value for which ProxyInvocationHandler.pointerOf yields a pointer under the pointer
 * code, without looking at the declared parameter type.
 */
package com.melralix.server.dom.marshal;

import com.melralix.server.dom.proxy.ProxyInvocationHandler;
import com.melralix.server.dom.managed.ManagedSupportsPointer;

public class PointerMarshaller implements Marshaller {
	public MarshalledValue marshal(Class targetType, Object value) {
		ManagedSupportsPointer pointer = ProxyInvocationHandler.pointerOf(value);
		if (pointer != null) {
			return MarshalledValue.ofPointer(pointer);
		}
		return null;
	}
}
