/*
 * Holds a managed pointer and its name. When resolved, it asks the supplied lookup for the Java
 * object behind the pointer and checks that object against the requested type. Any runtime
 * failure, whether from the lookup or from the type check, is rethrown as a new RuntimeException
 * whose message is the name and whose cause is the original error.
 */
package com.melralix.server.dom.result;

import com.melralix.server.dom.managed.ManagedSupportsPointer;
import com.melralix.server.support.Preconditions;
import com.melralix.server.util.ObjectStringBuilder;

class PointerResult extends DomResult {

  private final ManagedSupportsPointer pointer;

  private final String name;

  PointerResult(ManagedSupportsPointer pointer, String name) {
    // Both values are required, so toString and the error messages always have a pointer and a
    // name to show.
    Preconditions.requireNonNull(pointer, decode5(""));
    Preconditions.requireNonNull(name, decode5(""));
    this.pointer = pointer;
    this.name = name;
  }

  Object resolve(Class requiredType, PointerLookup pool) {
    try {
      Object result = pool.lookup(this.pointer, this.name);
      checkType(requiredType, result);
      return result;
    } catch (RuntimeException ex) {
      throw newError(this.name, ex);
    }
  }

  /**
   * Also fails when the lookup returned null, since isInstance is false for null.
   */
  private void checkType(Class requiredType, Object result) {
    if (!requiredType.isInstance(result)) {
      String message = new StringBuffer().append(decode5("")).append(this.name)
          .append(decode5("")).toString();
      throw newError(message);
    } else {
      return;
    }
  }

  @Override
  public String toString() {
    return new ObjectStringBuilder(this).append(this.pointer)
        .append(this.name).finish();
  }

  private static String decode5(String code) {
    char chars[] = code.toCharArray();
    int len = chars.length;
    for (int i = 0; i < len; i++) {
      char c = chars[i];
      int k = 0;
      switch (i % 5) {
      case 0: // '\0'
        k = 36;
        break;

      case 1: // '\001'
        k = 27;
        break;

      case 2: // '\002'
        k = 124;
        break;

      case 3: // '\003'
        k = 30;
        break;

      default:
        k = 120;
        break;
      }
      c = (char) (c ^ k);
      chars[i] = c;
    }

    return new String(chars);
  }

}
