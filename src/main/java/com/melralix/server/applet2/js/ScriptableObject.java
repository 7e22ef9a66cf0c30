package com.melralix.server.applet2.js;

/**
 * A Java value as the page's scripts see it: members (methods) to invoke, named or indexed
 * properties to read and write, and a call of the value itself. Each operation answers a
 * {@link Variant}; a failure comes back as an exception variant.
 */
public interface ScriptableObject
{
  /**
   * In the object wrapper only methods are members; fields are reached through the index calls.
   */
  boolean hasMember(String name);

  Variant invokeMember(String name, Object[] args);

  /**
   * @param name the property's name, or <code>null</code> for the indexed slot
   */
  boolean hasIndex(String name, int index);

  Variant getIndex(String name, int index);

  Variant setIndex(String name, int index, Object value);

  /**
   * An object that cannot be called answers an exception variant instead of throwing.
   */
  Variant callFunction(Object[] args);

  /**
   * @return the Java type the value is seen as
   */
  Class getType();

  /**
   * @return the Java value itself
   */
  Object getValue();

  /**
   * @return the value's text
   */
  String describe();
}
