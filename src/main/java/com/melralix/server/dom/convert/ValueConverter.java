/*
 * Converts a value for a target parameter type, returning null to decline.
 */
package com.melralix.server.dom.convert;

public interface ValueConverter {

  public TypedValue convert( Class theTargetType, Object theValue );

}
