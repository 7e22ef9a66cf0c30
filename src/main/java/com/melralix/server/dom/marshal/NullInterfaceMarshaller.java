/*
 * Sends a null argument with the null code, but only when the declared parameter type is an
 * interface.
 */
package com.melralix.server.dom.marshal;

public class NullInterfaceMarshaller implements Marshaller {
	public MarshalledValue marshal(Class targetType, Object value) {
		if (value == null && targetType.isInterface()) {
			return MarshalledValue.ofNull();
		}
		return null;
	}
}
