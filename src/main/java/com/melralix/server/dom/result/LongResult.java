/*
 * Holds an integral result and converts it to whichever primitive integral type or boolean is
 * requested; any other type gets a type-mismatch error.
 */
package com.melralix.server.dom.result;

import com.melralix.server.util.ObjectStringBuilder;

class LongResult extends DomResult {

  private final long value;

  LongResult(long value) {
    this.value = value;
  }

  Object resolve(Class requiredType, PointerLookup pool) {
    if (requiredType == Byte.TYPE) {
      return toByte();
    }
    if (requiredType == Short.TYPE) {
      return toShort();
    }
    if (requiredType == Integer.TYPE) {
      return toInteger();
    }
    if (requiredType == Long.TYPE) {
      return toLong();
    }
    if (requiredType == Boolean.TYPE) {
      return toBoolean();
    }
    throw typeMismatch(requiredType, new Class[] {});
  }

  /**
   * Narrowing keeps only the low bits, so 300 becomes 44 as a byte.
   */
  private Byte toByte() {
    return new Byte((byte) this.value);
  }

  /**
   * Likewise, 65536 becomes 0 as a short.
   */
  private Short toShort() {
    return new Short((short) this.value);
  }

  private Integer toInteger() {
    return new Integer((int) this.value);
  }

  private Long toLong() {
    return new Long(this.value);
  }

  /**
   * Any nonzero value, negative ones included, counts as true.
   */
  private Boolean toBoolean() {
    return this.value != 0;
  }

  @Override
  public String toString() {
    return new ObjectStringBuilder(this).append(this.value).finish();
  }

}
