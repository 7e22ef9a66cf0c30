package com.melralix.server.applet2.js;

/**
 * Makes the scriptable objects of one script session: for a Java value, for a class, and for a
 * name that is not (yet) a class, such as a package prefix.
 */
public interface Scope
{
  ScriptableObject wrap(Object value);

  ScriptableObject forClass(Class type);

  /**
   * The name may be a package prefix; nothing checks that it names a class.
   */
  ScriptableObject forName(String name);
}
