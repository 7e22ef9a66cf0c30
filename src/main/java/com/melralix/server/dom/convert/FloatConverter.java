/*
 * Tags a primitive float argument 'F', keeping the Float value; any other target returns null.
 */
package com.melralix.server.dom.convert;

public class FloatConverter implements ValueConverter {

  public TypedValue convert( Class theTargetType, Object theValue ) {
    if( theTargetType == Float.TYPE ) {
      return TypedValue.ofFloat( ( Float )theValue );
    }
    return null;
  }

}
