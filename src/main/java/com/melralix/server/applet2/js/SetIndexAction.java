/*
 * Packs one array element write as a VariantCall, the kind of action Bridge.execute runs on the
 * script thread.
 */
package com.melralix.server.applet2.js;

import com.melralix.server.applet2.js.bridge.VariantCall;

/**
 * Writes an array element, run on the session's script thread.
 */
class SetIndexAction implements VariantCall
{
  private final ArrayScriptable receiver;
  private final int index;
  private final Object value;

  SetIndexAction(ArrayScriptable receiver, int index, Object value)
  {
    this.receiver = receiver;
    this.index = index;
    this.value = value;
  }

  /**
   * Answers the Variant that writeElementOf builds for the stored index and value.
   */
  public Variant getVariant()
  {
    return ArrayScriptable.writeElementOf(receiver, index, value);
  }
}
