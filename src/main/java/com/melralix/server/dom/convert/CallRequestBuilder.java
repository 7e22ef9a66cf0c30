/*
 * Turns a reflective method call on a pointer into a CallRequest. Each argument goes through the
 * ValueConverter with its declared parameter type. The returned type codes are joined into the
 * signature, and the converted values are collected in the same order. The class name comes from
 * the ClassNameMap for the method's declaring class.
 */
package com.melralix.server.dom.convert;

import com.melralix.server.dom.mapping.ClassNameMap;
import com.melralix.server.dom.managed.ManagedSupportsPointer;
import com.melralix.server.support.Preconditions;

import java.lang.reflect.Method;

public class CallRequestBuilder {

  private final ClassNameMap services;
  private final ValueConverter converter;

  public CallRequestBuilder( ClassNameMap theServices, ValueConverter theConverter ) {
    Preconditions.requireNonNull( theServices, decodeLiteral( "" ) );
    Preconditions.requireNonNull( theConverter, decodeLiteral( "" ) );
    services = theServices;
    converter = theConverter;
  }

  public CallRequest buildRequest( ManagedSupportsPointer aPointer,
                                 Method aMethod,
                                 Object[] aArgs)
  {
    // A null argument array is treated as a call with no arguments, which gives an empty signature
    // and an empty args array.
    int argCount = aArgs == null ? 0 : aArgs.length;
    // The capacity equals argCount because each argument adds exactly one type code.
    StringBuffer buffer = new StringBuffer( argCount );
    Object[] args = new Object[ argCount ];
    Class[] targetTypes = aMethod.getParameterTypes();
    for( int i = 0; i < argCount; i++ ) {
      // This assumes aArgs lines up with the parameter types. For example, (int, boolean) called
      // with 5 and true gives signature "JJ" and args [5L, 1L].
      TypedValue typedValue = convertArgument( targetTypes[ i ], aArgs[ i ] );
      buffer.append( typedValue.getType() );
      args[ i ] = typedValue.getValue();
    }
    return new CallRequest( aPointer,
                            services.getName( aMethod.getDeclaringClass() ),
                            aMethod.getName(),
                            buffer.toString(),
                            args );
  }

  private TypedValue convertArgument( Class theTargetType, Object theValue ) {
    TypedValue typedValue = converter.convert( theTargetType, theValue );
    // A null from the converter means nothing accepted this value and type pair, so the call fails
    // with an IllegalArgumentException that includes the value and the target type.
    if( typedValue == null ) {
      throw new IllegalArgumentException( decodeLiteral( "" ) + theValue
             + decodeLiteral( "" ) + decodeLiteral( "" ) + theTargetType );
    }
    return typedValue;
  }

  private static String decodeLiteral( String theString ) {
    char[] result = theString.toCharArray();
    for( int i = 0, end = result.length; i < end; ++i ) {
      int key;
      switch( i % 5 ) {
        case 0: key = 52; break;
        case 1: key = 58; break;
        case 2: key = 57; break;
        case 3: key = 126; break;
        default: key = 88; break;
      }
      result[ i ] ^= key;
    }
    return new String( result );
  }
}
