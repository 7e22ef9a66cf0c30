/*
 * Exposes a script object whose only working operation is lookup by name. getProperty joins the
 * stored prefix with the requested name and asks a class registry for a class of that qualified
 * name. It then wraps, in a Variant, either the context's object for that class or, failing that,
 * the context's object for the name itself. Method calls, property writes and invocation return
 * Variants holding an UnsupportedOperationException, while unwrap and asString throw it directly.
 */
package com.melralix.server.applet2.js;

import com.melralix.server.util.Checks;
import com.melralix.server.util.ObjectStringBuilder;

/**
 * A ScriptableObject that resolves property names, prepended with its
 * prefix, either to a class found in the class registry or to another
 * object of the script context.
 */
class PrefixedScriptObject implements ScriptableObject {
  private final JsContext bridge;
  private final String prefix;
  /**
   * Each instance builds its own registry, and every lookup consults it before asking the context
   * by name.
   */
  private final ClassRegistry classLookup = new ClassRegistry();

  public PrefixedScriptObject(final JsContext bridge, final String prefix) {
    this.bridge = bridge;
    this.prefix = prefix;
  }

  public boolean hasProperty(final String name) {
    // never 'has' a property
    return false;
  }

  public Variant callMethod(final String name, final Object[] arguments) {
    return unsupported(xorDecode(""));
  }

  /**
   * Any index counts as present for a non-null name, so indexed reads reach getProperty; the index
   * value itself is never checked.
   */
  public boolean hasIndex(final String name, final int index) {
    return name != null;
  }

  /**
   * The index is ignored here; a null name fails the null check before any lookup is tried.
   */
  public Variant getProperty(final String name, final int index) {
    Checks.checkNotNull(name, xorDecode(""));
    final ScriptableObject object = resolveObject(name);
    return Variant.ofObject(object);
  }

  private ScriptableObject resolveObject(final String name) {
    final String qualifiedName = qualifiedName(name);
    final Class aClass = classLookup.findClass(qualifiedName);
    // A registered class wins: objectForName is reached only when findClass returns null for the
    // qualified name.
    if (aClass != null) {
      return bridge.objectForClass(aClass);
    }
    return bridge.objectForName(qualifiedName);
  }

  private String qualifiedName(final String name) {
    // With an empty prefix the name is used unchanged and nothing is joined.
    if ("".equals(prefix)) {
      return name;
    }

    return new StringBuffer().append(prefix).append("").append(name).toString();
  }

  public Variant putProperty(final String name, final int index,
                             final Object value) {
    return unsupported(xorDecode(""));
  }

  public Variant invoke(final Object[] arguments) {
    return unsupported(xorDecode(""));
  }

  private Variant unsupported(final String s) {
    return Variant.ofException(new UnsupportedOperationException(s));
  }

  public Class getType() {
    // Reports the primitive void type rather than any class.
    return Void.TYPE;
  }

  public Object unwrap() {
    throw new UnsupportedOperationException(xorDecode(""));
  }

  public String asString() {
    throw new UnsupportedOperationException(xorDecode(""));
  }

  public String toString() {
    final ObjectStringBuilder builder = new ObjectStringBuilder(this);
    // The string form shows only the prefix, the one piece of state that changes how names
    // resolve.
    return builder.append((Object) prefix).finish();
  }

private static String xorDecode(String s) {char[] data = s.toCharArray(); final int key[] = { 73, 43, 22, 68, 90 }; for(int i = 0,k=data.length;i<k;i++) data[i] ^= key[i%key.length]; return new String(data);}
}
