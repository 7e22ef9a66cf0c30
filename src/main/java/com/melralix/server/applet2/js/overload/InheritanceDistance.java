/*
 * Measures how many superclass steps separate a class from one of its supertypes;
 * TypeCostCalculator uses this as a cost. Interfaces count as one step, array types are compared
 * by their component types, and any pair where source is not assignable from origin is rejected.
 */
package com.melralix.server.applet2.js.overload;

import com.melralix.server.util.Preconditions;

class InheritanceDistance {

    /**
     * origin is the subtype and source the supertype; the assignability test comes first so the
     * walk below can expect to reach source. Example: (Integer.class, Number.class) gives 1 and
     * (Integer.class, Object.class) gives 2, while any interface source gives 1 however deep it is
     * inherited.
     */
    public int inheritanceDistance(Class origin, Class source) {
        if (!source.isAssignableFrom(origin)) {
            throw new IllegalArgumentException(new StringBuffer()
                    .append(decode("")).append(origin)
                    .append(decode(""))
                    .append(source)
                    .toString());
        }
        if (origin == source) {
            return 0;
        }
        if (source.isInterface()) {
            return 1;
        }
        // For two array types the distance is that of their component types, so String[] to
        // Object[] counts the same as String to Object.
        if (source.isArray() && origin.isArray()) {
            return inheritanceDistance(origin.getComponentType(),
                    source.getComponentType());
        }
        // Count superclass steps from origin up to source
        int distance = 0;
        for (Class clazz = origin; clazz != source;) {
            // An interface origin with Object as source passes the assignability test, but
            // getSuperclass returns null, so the walk ends here with an exception.
            if (clazz == null) {
                String message = new StringBuffer()
                        .append(decode("")).append(origin)
                        .append(decode("")).append(source)
                        .toString();
                throw new IllegalArgumentException(message);
            }
            ++distance;
            clazz = clazz.getSuperclass();
            if (Preconditions.flag != 0) {
                break;
            }
        }

        return distance;
    }

    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int length = chars.length;

        for (int index = 0; index < length; ++index) {
           char current = chars[index];
           byte key;
           switch (index % 5) {
            case 0:
                key = 27;
                break;
            case 1:
                key = 52;
                break;
            case 2:
                key = 110;
                break;
            case 3:
                key = 37;
                break;
            default:
                key = 23;
            }

           current = (char) (current ^ key);
           chars[index] = current;
        }

        return new String(chars);
     }
}
