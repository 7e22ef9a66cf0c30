/*
 * Marks a call with no return value; it resolves to null only when void is requested and otherwise
 * throws a type-mismatch error.
 */
package com.melralix.server.dom.result;

import com.melralix.server.util.ObjectStringBuilder;

class VoidResult extends DomResult {

  Object resolve(Class requiredType, PointerLookup pool) {
    if (requiredType == Void.TYPE) {
      return null;
    }
    throw typeMismatch(requiredType, Void.TYPE);
  }

  @Override
  public String toString() {
    return new ObjectStringBuilder(this).finish();
  }

}
