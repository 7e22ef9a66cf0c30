package com.melralix.server.applet2.js;

import com.melralix.server.applet2.js.bridge.VariantCall;

/**
 * Reads an array element, run on the session's script thread.
 */
class GetIndexAction implements VariantCall
{
  private final ArrayScriptable receiver;
  private final int index;

  GetIndexAction(ArrayScriptable receiver, int index)
  {
    this.receiver = receiver;
    this.index = index;
  }

  public Variant getVariant()
  {
    // The element is read only when the bridge calls getVariant, not when the action is built.
    return ArrayScriptable.readElementOf(receiver, index);
  }
}
