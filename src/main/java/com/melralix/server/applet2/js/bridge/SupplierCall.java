package com.melralix.server.applet2.js.bridge;

/**
 * a call based on a supplier of values.
 */
class SupplierCall implements Call {
  private final ValueSupplier supplier;
  private final ScriptBridge bridge;

  SupplierCall(final ScriptBridge bridge, final ValueSupplier supplier) {
    this.bridge = bridge;
    this.supplier = supplier;
  }

  /**
   * actually do the work specified by this call.
   */
  public CallResult execute() {
    final Object value = supplier.get();
    return CallResult.ofValue(value);
  }


}
