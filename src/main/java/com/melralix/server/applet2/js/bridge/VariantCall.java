package com.melralix.server.applet2.js.bridge;

import com.melralix.server.applet2.js.Variant;

/**
 * a Variant call is a way of packaging up a call to
 * the js context.
 */
public interface VariantCall {
  public Variant getVariant();
}
