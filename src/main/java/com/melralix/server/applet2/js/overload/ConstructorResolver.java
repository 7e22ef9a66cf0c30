/*
 * Scores one declared constructor of ownerClass against a fixed argument list. The argument
 * classes are computed once in the constructor, so an unsupported argument fails there with
 * IllegalArgumentException, and each resolve call only compares parameter types. signature and
 * descriptor label the resolution with the owner class.
 */
package com.melralix.server.applet2.js.overload;

import java.lang.reflect.Constructor;

class ConstructorResolver implements Resolver {

    private final Class ownerClass;
    private final ArgumentMatcher matcher;

    public ConstructorResolver(Class ownerClass, Object[] arguments) {
        this.ownerClass = ownerClass;
        this.matcher = new ArgumentMatcher(arguments);
    }

    /**
     * The candidate must be a Constructor; any other object ends in ClassCastException.
     */
    public ConversionCost resolve(Object method) {
        return resolveConstructor((Constructor) method);
    }

    /**
     * No name filter applies here; only the parameter types decide the cost.
     */
    private ConversionCost resolveConstructor(Constructor declaredConstructor) {
        return matcher.match(declaredConstructor.getParameterTypes());
    }

    /**
     * A fixed prefix followed by the owner class's string form.
     */
    public String signature() {
        return new StringBuffer().append(decode("")).append(ownerClass).toString();
    }

    public String descriptor() {
        return new StringBuffer().append(decode("")).append(ownerClass).toString();
    }

    // Reverses the XOR obfuscation applied to string literals.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 14;
                    break;
                case 1:
                    key = 68;
                    break;
                case 2:
                    key = 2;
                    break;
                case 3:
                    key = 111;
                    break;
                default:
                    key = 41;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }

}
