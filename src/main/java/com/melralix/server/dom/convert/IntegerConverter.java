/*
 * Widens byte, short, int and long arguments to a Long tagged 'J'; any other target returns null.
 */
package com.melralix.server.dom.convert;

public class IntegerConverter implements ValueConverter {

  public TypedValue convert( Class theTargetType, Object theValue ) {
    if( isIntegral( theTargetType ) ) {
      // The value must be a Number: a null throws NullPointerException, and any other type throws
      // ClassCastException.
      long longValue = ( ( Number )theValue ).longValue();
      return TypedValue.ofLong( new Long( longValue ) );
    }
    return null;
  }

  private boolean isIntegral( Class theTargetType ) {
    return theTargetType == Byte.TYPE
      || theTargetType == Short.TYPE
      || theTargetType == Integer.TYPE
      || theTargetType == Long.TYPE;
  }

}
