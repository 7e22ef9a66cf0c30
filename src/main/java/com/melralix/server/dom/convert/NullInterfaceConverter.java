/*
 * Maps a null argument for an interface-typed parameter to code 'N', carrying no value.
 */
package com.melralix.server.dom.convert;

public class NullInterfaceConverter implements ValueConverter {

  public TypedValue convert( Class theTargetType, Object theValue ) {
    if( theValue == null && theTargetType.isInterface() ) {
      return TypedValue.ofNull();
    }
    return null;
  }

}
