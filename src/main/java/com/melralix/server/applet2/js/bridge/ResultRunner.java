/*
 * Calls the supplier and writes its value into slot zero of a caller-supplied array, so the caller
 * can read that slot after the run finishes.
 */
package com.melralix.server.applet2.js.bridge;

/**
 * A simple saving runner.
 */
class ResultRunner implements Runnable {
  private final ScriptBridge bridge;
  private final Object[] result;
  private final ValueSupplier supplier;

  ResultRunner(final ScriptBridge bridge, final Object[] result, final ValueSupplier supplier) {
    this.bridge = bridge;
    this.result = result;
    this.supplier = supplier;
  }

  public void run() {
    result[0] = supplier.get();
  }
}
