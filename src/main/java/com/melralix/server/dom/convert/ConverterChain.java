/*
 * Tries a fixed list of converters in order and returns the first non-null TypedValue, or null
 * when none accepts the value.
 */
package com.melralix.server.dom.convert;

import com.melralix.server.dom.mapping.TypeMatcher;

public class ConverterChain implements ValueConverter {

  private final ValueConverter[] converters;

  public ConverterChain( TypeMatcher aTypeMatcher, PointerResolver aResolver ) {
    // Order matters here. PointerConverter ignores the target type, so it runs before
    // ObjectConverter. NullInterfaceConverter runs last.
    converters = new ValueConverter[]{
      new IntegerConverter(),
      new BooleanConverter(),
      new FloatConverter(),
      new StringConverter(),
      new PointerConverter(),
      new ObjectConverter( aTypeMatcher, aResolver ),
      new NullInterfaceConverter()
    };
  }

  public TypedValue convert( Class theTargetType, Object theValue ) {
    TypedValue typedValue = null;
    for( int i = 0; typedValue == null && i < converters.length; i++ ) {
      typedValue = converters[ i ].convert( theTargetType, theValue );
    }
    return typedValue;
  }
  
}
