package com.melralix.server.applet2.js;

import com.melralix.server.applet2.js.bridge.ThreadGate;
import com.melralix.server.applet2.js.bridge.VariantCall;
import com.melralix.server.applet2.js.overload.ClassScriptable;

/**
 * What the scriptable objects of a session use: the thread their Java values may be touched on,
 * running an action there, and the conversions between script and Java values.
 */
interface Bridge
{
  /**
   * The gate of the session's script thread, which each wrapper of a Java value is given.
   */
  ThreadGate getGlobalContext();

  /**
   * Runs the action on the session's script thread and answers its result.
   */
  Variant execute(VariantCall action);

  /**
   * Converts script arguments to a method's parameter types, position by position.
   */
  Object[] convertArgs(Class[] formalTypes, Object[] args);

  Object convertValue(Class formalType, Object value);

  /**
   * Wraps a Java result by its declared type.
   */
  Variant wrapTyped(Class type, Object value);

  Variant wrapValue(Object obj);

  ClassScriptable getClassScriptable(Class type);
}
