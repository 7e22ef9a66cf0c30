/*
 * Failed outcome of a bridge call: getValue never returns normally but throws a BridgeException
 * with the stored exception as its cause, which callers recover through getCause.
 */
package com.melralix.server.applet2.js.bridge;

import com.melralix.server.util.ObjectStringBuilder;

/**
 * represents a failed call.
 */
final class FailedResult extends CallResult {
  private final Exception error;

  FailedResult(final Exception error) {
    this.error = error;
  }

  public Object getValue() throws BridgeException {
    throw new BridgeException(error);
  }

  public String toString() {
    final ObjectStringBuilder builder = new ObjectStringBuilder(this);
    return builder.append(error).finish();
  }

}
