package com.melralix.server.dom.marshal;

public class FloatMarshaller implements Marshaller {
	public MarshalledValue marshal(Class targetType, Object value) {
	    if (targetType == Float.TYPE) {
	        return MarshalledValue.ofFloat((Float) value);
	    }
	    return null;
	}
}
