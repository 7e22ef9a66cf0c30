/*
 * Holds a string result that resolves only when the requested type is the class loaded by name
 * through loadClass; any other type gets a type-mismatch error. The loaded class is kept in a
 * static field shared by all instances, so later calls reuse it after the first successful load.
 */
package com.melralix.server.dom.result;

import com.melralix.server.util.ObjectStringBuilder;

class StringResult extends DomResult {

  private final String value;

  static Class cachedClass;

  public StringResult(String value) {
    this.value = value;
  }

  /**
   * The comparison is by identity, so a subclass or an interface of that class does not match.
   */
  Object resolve(Class requiredType, PointerLookup pool) {
    Class strCls = (cachedClass != null)
        ? (cachedClass)
        : (cachedClass = loadClass(decode4("")));
    if (requiredType == strCls) {
      return this.value;
    }
    strCls = (cachedClass != null)
        ? (cachedClass)
        : (cachedClass = loadClass(decode4("")));
    throw typeMismatch(requiredType, strCls);
  }

  @Override
  public String toString() {
    return new ObjectStringBuilder(this).append(this.value).finish();
  }

  /**
   * A missing class is rethrown as NoClassDefFoundError with the ClassNotFoundException as its
   * cause, so callers need not handle a checked exception.
   */
  static Class loadClass(String className) {
    Class cls;
    try {
      cls = Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw (NoClassDefFoundError) (new NoClassDefFoundError())
          .initCause(ex);
    }
    return cls;
  }

  private static String decode4(String value) {
    char[] chars = value.toCharArray();
    int len = chars.length;
    for (int i = 0; i < len; i++) {
      char c = chars[i];
      int k = 0;
      switch (i % 5) {
      case 0: // '\0'
        k = 25;
        break;

      case 1: // '\001'
        k = 60;
        break;

      case 2: // '\002'
        k = 63;
        break;

      case 3: // '\003'
        k = 43;
        break;

      default:
        k = 39;
        break;
      }
      c = (char) (c ^ k);
      chars[i] = c;
    }

    return new String(chars);
  }

}
