/*
 * Encodes a primitive boolean argument as a long tagged 'J': true becomes 1 and false becomes 0.
 */
package com.melralix.server.dom.convert;

public class BooleanConverter implements ValueConverter {

  private static final Long FALSE_VALUE = new Long( 0 );
  private static final Long TRUE_VALUE = new Long( 1 );

  public TypedValue convert( Class theTargetType, Object theValue ) {
    if( theTargetType == Boolean.TYPE ) {
      // The value must be a Boolean; a null here throws NullPointerException when unboxed.
      Boolean bl = ( ( Boolean )theValue );
      return TypedValue.ofLong( bl.booleanValue() ? TRUE_VALUE : FALSE_VALUE );
    }
    return null;
  }

}
