/*
 * Packs one field write as a VariantCall, the kind of action Bridge.execute runs on the session's
 * script thread.
 */
package com.melralix.server.applet2.js;

import com.melralix.server.applet2.js.bridge.VariantCall;

import java.lang.reflect.Field;

/**
 * Writes a public field, run on the session's script thread.
 */
class SetFieldAction implements VariantCall
{
  private final ObjectScriptable receiver;
  private final Field field;
  private final Object value;

  SetFieldAction(ObjectScriptable receiver, Field field, Object value)
  {
    this.receiver = receiver;
    this.field = field;
    this.value = value;
  }

  /**
   * Answers the Variant that writeFieldOf builds after writing the stored value to the receiver's
   * field.
   */
  public Variant getVariant()
  {
    return ObjectScriptable.writeFieldOf(receiver, field, value);
  }
}
