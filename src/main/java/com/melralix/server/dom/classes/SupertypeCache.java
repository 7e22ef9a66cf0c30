/*
 * Keeps a synchronized map from a class to its supertype array, so several threads can read and
 * store entries.
 */
package com.melralix.server.dom.classes;

import java.util.HashMap;
import java.util.Map;

/** The supertypes already resolved, by class. */
public class SupertypeCache
{
  private final Map entries = new HashMap();

  public SupertypeCache(Object unused) {
  }

  /**
   * Answers null for a class that was never stored.
   */
  public synchronized Class[] get(Class clazz) {
    return (Class[]) entries.get(clazz);
  }

  /**
   * A second put for the same class replaces the earlier array.
   */
  public synchronized void put(Class clazz, Class[] supertypes) {
    entries.put(clazz, supertypes);
  }
}
