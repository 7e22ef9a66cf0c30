/*
 * Compares the target type against a class loaded once by name and, on a match, casts the value to
 * String and tags it 'S'.
 */
package com.melralix.server.dom.convert;

public class StringConverter implements ValueConverter {

  static Class cachedClass;
  
  public TypedValue convert( Class theTargetType, Object theValue ) {
    // The class is loaded on the first call and kept in the static cachedClass, so later calls
    // skip the lookup.
    if( theTargetType == ( cachedClass == null ?
      ( cachedClass = loadClass( decodeLiteral( "" ) ) ) :
        cachedClass ) )
    {
      // A null value passes through, since ofString applies no null check.
      return TypedValue.ofString( ( String )theValue );
    }
    return null;
  }

  static Class loadClass( String theName ) {
    try {
      return Class.forName( theName );
    } catch( ClassNotFoundException cnf ) {
      // A missing class surfaces as NoClassDefFoundError, with the ClassNotFoundException as its
      // cause.
      throw ( NoClassDefFoundError )new NoClassDefFoundError().initCause( cnf );
    }
  }

  private static String decodeLiteral( String theString ) {
    char[] result = theString.toCharArray();
    for( int i = 0, end = result.length; i < end; ++i ) {
      int key;
      switch( i % 5 ) {
        case 0: key = 70; break;
        case 1: key = 103; break;
        case 2: key = 10; break;
        case 3: key = 86; break;
        default: key = 107; break;
      }
      result[ i ] ^= key;
    }
    return new String( result );
  }
}
