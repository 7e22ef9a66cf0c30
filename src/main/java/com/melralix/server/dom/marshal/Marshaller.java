/*
 * Converts a value for a declared parameter type, or returns null when the implementation does not
 * handle that pair.
 */
package com.melralix.server.dom.marshal;

public interface Marshaller {
    public MarshalledValue marshal(Class targetType, Object value);
}
