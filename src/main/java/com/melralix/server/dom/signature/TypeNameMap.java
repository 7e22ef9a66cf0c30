/*
 * Builds a lookup from classes to their signature names as given by a ClassSignatures source. The
 * constructor fills a HashMap once, from the primary types and from the nested type arrays, then
 * wraps it as unmodifiable. nameOf only reads that map. If a class appears more than once, the
 * later put replaces the earlier name.
 */
package com.melralix.server.dom.signature;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * {@link com.melralix.server.dom.signature.TypeNameMap} maps classes to the
 * signature names given by a {@link ClassSignatures} instance.
 */
public class TypeNameMap {

    private final Map namesByType;

    public TypeNameMap(ClassSignatures classSignatures) {
        Map namesByType = new HashMap();
        // primary types
        Class[] primaryTypes = classSignatures.getPrimaryTypes();
        for (int i = 0; i < primaryTypes.length; i++) {
            Class primaryType = primaryTypes[i];
            namesByType.put(primaryType, classSignatures.describe(primaryType));
        }
        // nested types, from the second element of each nested type array on
        Class[][] nestedTypes = classSignatures.getNestedTypes();
        for (int i = 0; i < nestedTypes.length; i++) {
            Class[] nestedType = nestedTypes[i];
            // Starting at 1 skips index 0 of each array, so an array of length 0 or 1 adds
            // nothing; for example, {A, B, C} adds only B and C.
            for (int j = 1; j < nestedType.length; j++) {
                Class type = nestedType[j];
                namesByType.put(type, classSignatures.describe(type));
            }
        }
        this.namesByType = Collections.unmodifiableMap(namesByType);
    }

    public String nameOf(Class c) {
        String s = (String) namesByType.get(c);
        // An unmapped class throws instead of returning null, so callers never receive a null
        // name.
        if (s == null)
            throw new IllegalArgumentException(decode("") + c);
        return s;
    }

    // XOR-decodes an obfuscated string constant
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key cycles through five values by index mod 5, so characters 0 and 5 share a
            // key.
            switch (i % 5) {
                case 0:
                    key = 103;
                    break;
                case 1:
                    key = 75;
                    break;
                case 2:
                    key = 89;
                    break;
                case 3:
                    key = 23;
                    break;
                default:
                    key = 112;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
