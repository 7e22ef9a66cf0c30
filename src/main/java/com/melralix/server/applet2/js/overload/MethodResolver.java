/*
 * Scores one declared method against a method name and a fixed argument list. The name is checked
 * first and a mismatch fails without looking at parameters; otherwise the ArgumentMatcher, built
 * once from the arguments, compares parameter types. signature and descriptor combine a fixed
 * prefix with the name.
 */
package com.melralix.server.applet2.js.overload;

import java.lang.reflect.Method;

class MethodResolver implements Resolver {

    private final String methodName;
    private final ArgumentMatcher matcher;

    public MethodResolver(String methodName, Object[] arguments) {
        this.methodName = methodName;
        this.matcher = new ArgumentMatcher(arguments);
    }

    /**
     * The candidate must be a Method; anything else ends in ClassCastException.
     */
    public ConversionCost resolve(Object method) {
        return resolveMethod((Method) method);
    }

    private ConversionCost resolveMethod(Method declaredMethod) {
        // Case-sensitive comparison; a method of another name scores failure(), which ranks after
        // every successful cost.
        if (!this.methodName.equals(declaredMethod.getName())) {
            return ConversionCost.failure();
        }

        return matcher.match(declaredMethod.getParameterTypes());
    }

    /**
     * A fixed prefix followed by the method name as given.
     */
    public String signature() {
        return new StringBuffer().append(decode("")).append(methodName).toString();
    }

    public String descriptor() {
        return new StringBuffer().append(decode("")).append(methodName).toString();
    }

    // Reverses the XOR obfuscation applied to string literals.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 10;
                    break;
                case 1:
                    key = 66;
                    break;
                case 2:
                    key = 49;
                    break;
                case 3:
                    key = 76;
                    break;
                default:
                    key = 31;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }

}
