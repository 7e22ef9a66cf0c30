/*
 * Pairs a converted argument value with a one-character type code. CallRequestBuilder joins the
 * codes into the signature and collects the values. Instances are made only through the static
 * factories, one factory per code.
 */
package com.melralix.server.dom.convert;

import com.melralix.server.dom.managed.ManagedSupportsPointer;
import com.melralix.server.support.Preconditions;

class TypedValue {

  // Type codes that make up a call signature
  private static final char TYPE_STRING = 'S';
  private static final char TYPE_LONG = 'J';
  private static final char TYPE_FLOAT = 'F';
  private static final char TYPE_POINTER = 'P';
  private static final char TYPE_NULL = 'N';

  /**
   * Holds one of the five codes below, set by the factory that built the instance.
   */
  private final char type;
  private final Object value;

  private TypedValue( char theType, Object theValue ) {
    type = theType;
    value = theValue;
  }

  public char getType() {
    return type;
  }

  public Object getValue() {
    return value;
  }

  /**
   * Unlike the long, float and pointer factories, this one applies no non-null check, so a null
   * string is kept with code 'S'.
   */
  public static TypedValue ofString( String theValue ) {
    return new TypedValue( TYPE_STRING, theValue );
  }
  
  public static TypedValue ofLong( Long theValue ) {
    // The long, float and pointer factories each pass their value through
    // Preconditions.requireNonNull before building.
    Preconditions.requireNonNull( theValue, decodeLiteral( "" ) );
    return new TypedValue( TYPE_LONG, theValue );
  }
  
  public static TypedValue ofFloat( Float theValue ) {
    Preconditions.requireNonNull( theValue, decodeLiteral( "" ) );
    return new TypedValue( TYPE_FLOAT, theValue );
  }
  
  public static TypedValue ofPointer( ManagedSupportsPointer theValue ) {
    Preconditions.requireNonNull( theValue, decodeLiteral( "" ) );
    return new TypedValue( TYPE_POINTER, theValue );
  }

  /**
   * This is the only factory that stores no value; NullInterfaceConverter uses it for a null
   * interface argument.
   */
  public static TypedValue ofNull() {
    return new TypedValue( TYPE_NULL, null );
  }

  /**
   * XORs each character with a key picked by position modulo 5; the length is unchanged.
   */
  private static String decodeLiteral( String theString ) {
    char[] result = theString.toCharArray();
    for( int i = 0, end = result.length; i < end; ++i ) {
      int key;
      switch( i % 5 ) {
        case 0: key = 29; break;
        case 1: key = 22; break;
        case 2: key = 70; break;
        case 3: key = 123; break;
        default: key = 17; break;
      }
      result[ i ] ^= key;
    }
    return new String( result );
  }
}
