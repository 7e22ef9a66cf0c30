/*
 * Converts a non-null value whose target type the TypeMatcher supports into a pointer tagged 'P'.
 * The pointer comes from PointerResolver, so converting the same object again reuses its cached
 * pointer.
 */
package com.melralix.server.dom.convert;

import com.melralix.server.dom.mapping.TypeMatcher;
import com.melralix.server.support.Preconditions;

public class ObjectConverter implements ValueConverter {

  private final TypeMatcher services;
  private final PointerResolver resolver;

  public ObjectConverter( TypeMatcher theServices, PointerResolver theResolver ) {
    Preconditions.requireNonNull( theServices, decodeLiteral( "" ) );
    Preconditions.requireNonNull( theResolver, decodeLiteral( "" ) );
    services = theServices;
    resolver = theResolver;
  }

  public TypedValue convert( Class theTargetType, Object theValue ) {
    // Null values are passed over here so they can reach NullInterfaceConverter later in the
    // chain.
    if( theValue != null && services.supports( theTargetType ) ) {
      return TypedValue.ofPointer( resolver.resolve( theValue ) );
    }
    return null;
  }

  /**
   * XORs each character with a key that repeats every five positions.
   */
  private static String decodeLiteral( String theString ) {
    char[] result = theString.toCharArray();
    for( int i = 0, end = result.length; i < end; ++i ) {
      int key;
      switch( i % 5 ) {
        case 0: key = 121; break;
        case 1: key = 32; break;
        case 2: key = 61; break;
        case 3: key = 20; break;
        default: key = 29; break;
      }
      result[ i ] ^= key;
    }
    return new String( result );
  }
}
