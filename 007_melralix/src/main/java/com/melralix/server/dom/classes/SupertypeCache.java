package com.melralix.server.dom.classes;

import java.util.HashMap;
import java.util.Map;

/** The supertypes already resolved, by class. */
class SupertypeCache
{
  private final Map entries = new HashMap();

  SupertypeCache(Object unused) {
  }

  synchronized Class[] get(Class clazz) {
    return (Class[]) entries.get(clazz);
  }

  synchronized void put(Class clazz, Class[] supertypes) {
    entries.put(clazz, supertypes);
  }
}
