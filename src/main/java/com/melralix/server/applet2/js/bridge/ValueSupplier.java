package com.melralix.server.applet2.js.bridge;

/**
 * a supplier of values.
 */
public interface ValueSupplier
{
  public Object get();
}
