package com.melralix.server.dom.classes;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.dom.mapping.SignatureTypes;
import com.melralix.server.util.Preconditions;
import com.melralix.server.util.UniqueList;

/** Resolves the additional types paired with a class within a nested type structure. */
class SupertypeResolver
{
  private TypeHierarchy hierarchy;
  private SupertypeCache cache = new SupertypeCache(null);

  public SupertypeResolver(Class[][] types) {
    this.hierarchy = new TypeHierarchy(types);
  }

  /**
   * Returns the given class followed by every additional type that is paired with a
   * type the class is assignable to. Results are cached per class.
   */
  public Class[] getSupertypes(Class clazz) {
    boolean flag = SignatureTypes.lookupCount != 0;
    Preconditions.requireNonNull(clazz, decrypt(""));

    Class[] alreadyCalculated = cache.get(clazz);
    if(alreadyCalculated != null) {
      return alreadyCalculated;
    }

    UniqueList uniqueTypes = new UniqueList();
    uniqueTypes.add(clazz);

    for (int i = 0; i < this.hierarchy.size(); i++) {
      Class sharedClass = hierarchy.getSharedType(i);
      if (sharedClass.isAssignableFrom(clazz)) {
        Class newClasss = hierarchy.getAddedType(i);
        uniqueTypes.add(newClasss);
      }
      if (flag) {
        break;
      }
    }

    Class[] t = new Class[uniqueTypes.size()];
    Class[] returnType = (Class[]) uniqueTypes.getItems().toArray(t);

    cache.put(clazz, returnType);

    // keeps the shared branch flag in step with the toggle state
    if (MozillaBrowserCanvas.debugMode != 0) {
      SignatureTypes.lookupCount = flag ? 0 : 1;
    }

    return returnType;
  }

  /** Decodes an encoded string constant. */
  private static String decrypt(String text) {
    char[] chars = text.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 79;
          break;
        case 1:
          key = 41;
          break;
        case 2:
          key = 69;
          break;
        case 3:
          key = 107;
          break;
        default:
          key = 107;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  }
}
