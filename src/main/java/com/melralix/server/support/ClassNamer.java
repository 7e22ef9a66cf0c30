package com.melralix.server.support;

/**
 * Names a class for messages: its name without the package, arrays with brackets.
 */
public class ClassNamer {

    /**
     * Array types recurse on their component type, so int[][] gives "int[][]". Nested classes keep
     * their '$': java.util.Map.Entry gives "Map$Entry". A null type throws NullPointerException.
     */
    public static String nameOf(Class type) {
        if (type.isArray()) {
            return nameOf(type.getComponentType()) + "[]";
        }
        String name = type.getName();
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
