/*
 * Successful outcome of a bridge call: getValue returns the stored value, which may be null, and
 * toString shows it through the shared object string builder.
 */
package com.melralix.server.applet2.js.bridge;

import com.melralix.server.util.ObjectStringBuilder;

/**
 * The value of a call.
 */
final class ValueResult extends CallResult {
  private final Object value;

  ValueResult(final Object value) {
    this.value = value;
  }

  public Object getValue() {
    return value;
  }

  public String toString() {
    final ObjectStringBuilder builder = new ObjectStringBuilder(this);
    return builder.append(value).finish();
  }

}
