package com.melralix.server.applet2.js.bridge;

/**
 * models the result of a call: either a value or a failure.
 */
abstract class CallResult {
  CallResult() {
  }

  public abstract Object getValue() throws BridgeException;

  public static CallResult ofValue(final Object value) {
    return new ValueResult(value);
  }

  public static CallResult ofException(final Exception e) {
    return new FailedResult(e);
  }
}
