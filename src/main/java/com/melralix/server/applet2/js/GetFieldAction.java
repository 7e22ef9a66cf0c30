package com.melralix.server.applet2.js;

import com.melralix.server.applet2.js.bridge.VariantCall;

import java.lang.reflect.Field;

/**
 * Reads a public field, run on the session's script thread.
 */
class GetFieldAction implements VariantCall
{
  private final ObjectScriptable receiver;
  private final Field field;

  GetFieldAction(ObjectScriptable receiver, Field field)
  {
    this.receiver = receiver;
    this.field = field;
  }

  public Variant getVariant()
  {
    // Goes through the static helper because readFieldVariant is private to ObjectScriptable.
    return ObjectScriptable.readFieldOf(receiver, field);
  }
}
