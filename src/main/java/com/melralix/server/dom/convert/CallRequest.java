/*
 * Holds everything needed to issue one call through a pointer: the target pointer, a class name, a
 * method name, a signature string with one type code per argument, and the converted argument
 * values. CallRequestBuilder fills it, and its contents are read back only through the getters.
 */
package com.melralix.server.dom.convert;

import com.melralix.server.dom.managed.ManagedSupportsPointer;
import com.melralix.server.support.Preconditions;

public class CallRequest {

  private final ManagedSupportsPointer pointer;
  private final String className;
  private final String methodName;
  private final String signature;
  private final Object[] arguments;

  public CallRequest( ManagedSupportsPointer thePointer,
                      String theClassName,
                      String theMethodName,
                      String theSignature,
                      Object[] theArguments )
  {
    // All five inputs go through Preconditions.requireNonNull; an empty arguments array is
    // accepted, but a null one is checked like the rest.
    Preconditions.requireNonNull( thePointer, decodeLiteral( "" ) );
    Preconditions.requireNonNull( theClassName, decodeLiteral( "" ) );
    Preconditions.requireNonNull( theMethodName, decodeLiteral( "" ) );
    Preconditions.requireNonNull( theSignature, decodeLiteral( "" ) );
    Preconditions.requireNonNull( theArguments, decodeLiteral( "" ) );
    pointer = thePointer;
    className = theClassName;
    methodName = theMethodName;
    signature = theSignature;
    // The array is stored as given, not copied, so later changes by the caller show through
    // getArguments.
    arguments = theArguments;
  }

  public ManagedSupportsPointer getPointer() {
    return pointer;
  }

  public String getClassName() {
    return className;
  }

  public String getMethodName() {
    return methodName;
  }

  public String getSignature() {
    return signature;
  }

  public Object[] getArguments() {
    return arguments;
  }

  /**
   * XORs each character with a key chosen by its position modulo 5, so the output is always as
   * long as the input.
   */
  private static String decodeLiteral( String theString ) {
    char[] result = theString.toCharArray();
    for( int i = 0, end = result.length; i < end; ++i ) {
      int key;
      switch( i % 5 ) {
        case 0: key = 44; break;
        case 1: key = 78; break;
        case 2: key = 17; break;
        case 3: key = 108; break;
        default: key = 16; break;
      }
      result[ i ] ^= key;
    }
    return new String( result );
  }
}
