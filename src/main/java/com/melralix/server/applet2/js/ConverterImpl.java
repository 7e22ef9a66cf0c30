package com.melralix.server.applet2.js;

/**
 * The scope of a {@link ValueBridge}: a Java value becomes an {@link ObjectScriptable} (an array
 * also gets its elements as an {@link ArrayScriptable}), a class is scripted as its
 * <code>Class</code> object, and any other name is a prefix to look further names up under.
 */
class ConverterImpl implements Scope
{
  private final ValueBridge bridge;

  ConverterImpl(ValueBridge bridge)
  {
    this.bridge = bridge;
  }

  public ScriptableObject wrap(Object value)
  {
    // Every value gets the plain object wrapper, and an array is wrapped around it, so its members
    // stay reachable besides its elements. A null value fails here, since its class is read.
    ScriptableObject object = new ObjectScriptable(new ObjectWrapper(value, bridge.getGlobalContext()), bridge);
    if (value.getClass().isArray())
    {
      return new ArrayScriptable(object, new ArrayWrapper(value, bridge.getGlobalContext()), bridge);
    }
    return object;
  }

  public ScriptableObject forClass(Class type)
  {
    // A class is wrapped as an ordinary value, so scripts see the members of java.lang.Class.
    return wrap(type);
  }

  public ScriptableObject forName(String name)
  {
    return new PrefixedScriptable(this, name);
  }
}
