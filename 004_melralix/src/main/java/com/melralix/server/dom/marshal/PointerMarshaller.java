package com.melralix.server.dom.marshal;

import com.melralix.server.dom.proxy.ProxyHandler;
import com.melralix.server.pointer.managed.ManagedSupportsPointer;

public class PointerMarshaller implements Marshaller {
	public MarshalledValue marshal(Class targetType, Object value) {
		ManagedSupportsPointer pointer = ProxyHandler.pointerOf(value);
		if (pointer != null) {
			return MarshalledValue.ofPointer(pointer);
		}
		return null;
	}
}
