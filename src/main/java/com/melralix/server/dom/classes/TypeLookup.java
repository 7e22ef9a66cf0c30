package com.melralix.server.dom.classes;

import com.melralix.server.dom.mapping.SignatureTypes;

import com.melralix.server.MozillaBrowserCanvas;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Performs a linked lookup of the interface, and the super interfaces for the given interface.
 * This class will return an array of classes and interfaces, where the first is always the
 * requested class / interface.
 */
public class TypeLookup
{
  private final Map classesByName;
  private final SupertypeResolver resolver;

  public TypeLookup(SignatureTypes table) {
    Class[] simpleClasses = table.getPrimaryTypes();

    Map map = new HashMap();
    for (int i = 0; i < simpleClasses.length; i++) {
      Class type = simpleClasses[i];
      String name = table.describeClass(type);
      map.put(name, type);
    }
    this.classesByName = Collections.unmodifiableMap(map);
    this.resolver = new SupertypeResolver(table.getNestedTypes());
  }

  /** Gets the interface class, and all of the parents of the requested interface. The
   * first index in the returned array is always the interface of the requested type.
   * The remaining items in the list are all of the super types for that interface */
  public Class[] getClasses(String requestedType) {
    boolean flag = SignatureTypes.lookupCount != 0;
    Class mainClass = (Class) this.classesByName.get(requestedType);
    if(mainClass == null) {
      throw new RuntimeException(decrypt("") + requestedType + "");
    }

    Class[] allSuperTypes = this.resolver.getSupertypes(mainClass);
    // flips the shared toggle state while the branch flag is set
    if (flag) {
      MozillaBrowserCanvas.debugMode++;
    }
    return allSuperTypes;
  }

  /** Decodes an encoded string constant. */
  private static String decrypt(String text) {
    char[] chars = text.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 41;
          break;
        case 1:
          key = 86;
          break;
        case 2:
          key = 79;
          break;
        case 3:
          key = 21;
          break;
        default:
          key = 98;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  }
}
