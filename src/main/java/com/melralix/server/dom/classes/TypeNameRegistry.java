package com.melralix.server.dom.classes;

import com.melralix.server.dom.mapping.SignatureTypes;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Provides a mapping of the interface classes found within the {@link ClassTable} to
 * their names. */
public class TypeNameRegistry
{
  private final Map names;

  /** Creates a new registry for the provided table of classes */
  public TypeNameRegistry(SignatureTypes table) {
    Map map = new HashMap();

    //get primary types
    Class[] leafNodes = table.getPrimaryTypes();
    for (int i = 0; i < leafNodes.length; i++) {
      Class type = leafNodes[i];
      String name = table.describeClass(type);
      map.put(type, name);
    }

    // include nested types:
    Class[][] nestedTypes = table.getNestedTypes();
    for (int i = 0; i < nestedTypes.length; i++) {
      Class[] group = nestedTypes[i];

      //skip the first class of each group
      for (int j = 1; j < group.length; j++) {
        Class type = group[j];
        String name = table.describeClass(type);
        map.put(type, name);
      }
    }

    this.names = Collections.unmodifiableMap(map);
  }

  /**
   * Given a java.lang.Class of a supported interface, this method will return
   * the name of that class as a string.
   *
   * @param clazz must be class supported by {@link ClassTable}
   * @return not null class name
   * @throws IllegalArgumentException if class is not supported
   */

  public String getName(Class clazz) {
     String name = (String) this.names.get(clazz);
     if(name == null) {
       throw new IllegalArgumentException(decrypt("") + clazz);
     }
     return name;
  }

  /** Decodes an encoded string constant. */
  private static String decrypt(String text) {
    char[] chars = text.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 78;
          break;
        case 1:
          key = 33;
          break;
        case 2:
          key = 74;
          break;
        case 3:
          key = 20;
          break;
        default:
          key = 76;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  }
}
