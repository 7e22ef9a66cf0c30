/*
 * Holds a float result that resolves only when the primitive float type is requested; any other
 * type, including the Float wrapper class, gets a type-mismatch error.
 */
package com.melralix.server.dom.result;

import com.melralix.server.util.ObjectStringBuilder;

class FloatResult extends DomResult {

  private final float value;

  public FloatResult(float value) {
    this.value = value;
  }

  Object resolve(Class requiredType, PointerLookup pool) {
    if (requiredType == Float.TYPE) {
      return new Float(this.value);
    }
    throw typeMismatch(requiredType, Float.TYPE);
  }

  @Override
  public String toString() {
    return new ObjectStringBuilder(this).append(this.value).finish();
  }

}
