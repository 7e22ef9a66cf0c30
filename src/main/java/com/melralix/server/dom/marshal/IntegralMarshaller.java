package com.melralix.server.dom.marshal;

public class IntegralMarshaller implements Marshaller {
    public MarshalledValue marshal(Class targetType, Object value) {
        if (isIntegralType(targetType)) {
            return MarshalledValue.ofLong(new Long(((Number) value).longValue()));
        }
        return null;
    }

    private boolean isIntegralType(Class type) {
    	return type == Byte.TYPE || type == Short.TYPE || type == Integer.TYPE || type == Long.TYPE;
    }
}
