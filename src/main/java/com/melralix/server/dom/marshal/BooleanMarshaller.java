/*
 * Sends primitive boolean arguments as long values under the long code: true becomes 1 and false
 * becomes 0.
 */
package com.melralix.server.dom.marshal;

public class BooleanMarshaller implements Marshaller {
    private static final Long FALSE_VALUE = new Long(0);
    private static final Long TRUE_VALUE = new Long(1);
    public MarshalledValue marshal(Class targetType, Object value) {
        if (targetType == Boolean.TYPE) {
            return MarshalledValue.ofLong((Boolean) value ? TRUE_VALUE : FALSE_VALUE);
        }
        return null;
    }
}
