package com.melralix.server.applet2.js;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds the classes that scripts name, through the context class loader of the calling thread
 * (the applet's); remembers each answer, a class or none.
 */
class ClassRegistry {
  private final Map classes = new HashMap();

  public synchronized Class findClass(final String name) {
    // A miss is remembered as null, so containsKey is checked rather than get, and a missing class
    // is not looked up again.
    if (classes.containsKey(name)) {
      return (Class) classes.get(name);
    }
    Class found;
    try {
      found = Class.forName(name, false, Thread.currentThread().getContextClassLoader());
    } catch (ClassNotFoundException e) {
      found = null;
    } catch (LinkageError e) {
      found = null;
    }
    classes.put(name, found);
    return found;
  }
}
