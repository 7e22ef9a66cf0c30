package com.melralix.server.applet2.js.bridge;

import com.melralix.server.applet2.js.Variant;

/**
 * a call whose value is the Variant of a request.
 */
class RequestCall implements Call {
  private final VariantCall request;
  private final ScriptBridge bridge;

  RequestCall(final ScriptBridge bridge, final VariantCall request) {
    this.bridge = bridge;
    this.request = request;
  }

  /**
   * actually do the work specified by this call.
   */
  public CallResult execute() {
    final Variant variant = request.getVariant();
    return CallResult.ofValue(variant);
  }


}
