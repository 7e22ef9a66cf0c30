/*
 * Packs one method call as a VariantCall, the kind of action Bridge.execute runs on the session's
 * script thread.
 */
package com.melralix.server.applet2.js;

import com.melralix.server.applet2.js.bridge.VariantCall;

import java.lang.reflect.Method;

/**
 * Invokes a public method, run on the session's script thread.
 */
class InvokeAction implements VariantCall
{
  private final ObjectScriptable receiver;
  private final Method method;
  private final Object[] args;

  InvokeAction(ObjectScriptable receiver, Method method, Object[] args)
  {
    this.receiver = receiver;
    this.method = method;
    // Only the array reference is kept, so changes to it before getVariant runs reach the call.
    this.args = args;
  }

  /**
   * Answers whatever Variant invokeMethodOf builds for the stored receiver, method and arguments.
   */
  public Variant getVariant()
  {
    return ObjectScriptable.invokeMethodOf(receiver, method, args);
  }
}
