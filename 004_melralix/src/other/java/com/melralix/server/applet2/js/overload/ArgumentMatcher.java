/*
 * Scores how well a fixed list of call arguments fits a candidate parameter list. The constructor
 * reduces each argument to a class once, and match pairs each declared parameter type with the
 * argument class at the same position through TypeMatcher, then adds the costs. Classes loaded by
 * name are fetched on first use and kept in the static fields at the end.
 */
package com.melralix.server.applet2.js.overload;

import com.melralix.server.applet2.js.ScriptableObject;
import com.melralix.server.applet2.js.foreign.ForeignObject;
import com.melralix.server.util.ImmutableSetBuilder;

import java.util.Set;

class ArgumentMatcher {

    /**
     * Class of each constructor argument, in call order; a null entry stands for a null argument.
     */
    private final Class[] parameterTypes;
    private final TypeMatcher typeMatcher;

    /**
     * Built during class initialization; each add loads its class only while the cache field is
     * still null, so classOf and this set share the same Class objects.
     */
    private static Set acceptedTypes = new ImmutableSetBuilder()
            .add(ArgumentMatcher.stringClass == null ? (ArgumentMatcher.stringClass = ArgumentMatcher.loadClass(decode(""))) : ArgumentMatcher.stringClass)
            .add(ArgumentMatcher.objectClass == null ? (ArgumentMatcher.objectClass = ArgumentMatcher.loadClass(decode(""))) : ArgumentMatcher.objectClass)
            .add(ArgumentMatcher.booleanClass == null ? (ArgumentMatcher.booleanClass = ArgumentMatcher.loadClass(decode(""))) : ArgumentMatcher.booleanClass)
            .add(ArgumentMatcher.doubleClass == null ? (ArgumentMatcher.doubleClass = ArgumentMatcher.loadClass(decode(""))) : ArgumentMatcher.doubleClass)
            .build();

    public ArgumentMatcher(Object[] arguments) {
        this.parameterTypes = toClasses(arguments);
        this.typeMatcher = new TypeMatcher();
    }

    /**
     * A length mismatch fails at once, so overloads of another arity never reach TypeMatcher.
     */
    public ConversionCost match(Class[] methodParameterTypes) {
        if (methodParameterTypes.length != this.parameterTypes.length) {
            return ConversionCost.failure();
        }

        ConversionCost[] costs = new ConversionCost[parameterTypes.length];

        for(int i = 0; i < costs.length; i++) {
            // The declared type goes first and the argument class second, the order TypeMatcher
            // relies on. Example: zero() and unitWidening() sum to exact 0, widen 1, box 0, fail
            // 0.
            costs[i] = typeMatcher.matchTypes(methodParameterTypes[i], this.parameterTypes[i]);
            if (LoopGuard.flag != 0) {
                break;
            }
        }

        return ConversionCost.sum(costs);
    }

    private static Class[] toClasses(Object[] arguments) {
        Class[] types = new Class[arguments.length];

        for(int i = 0; i < arguments.length; i++) {
            types[i] = classOf(arguments[i]);
            if (LoopGuard.flag != 0) {
                break;
            }
        }

        return types;
    }

    /**
     * Checks run in order, so a ForeignObject gets the cached class even if it also matches a
     * later test.
     */
    private static Class classOf(Object argument) {
        if (argument == null) {
            return null;
        }

        if(argument instanceof ForeignObject) {
            return (ArgumentMatcher.foreignObjectClass == null ? (ArgumentMatcher.foreignObjectClass = ArgumentMatcher.loadClass(decode(""))) : ArgumentMatcher.foreignObjectClass);
        }

        if (argument instanceof ScriptableObject) {
            return ((ScriptableObject) argument).getJavaClass();
        }

        // Exact class lookup, so a subclass of an accepted class is rejected with
        // IllegalArgumentException.
        if (acceptedTypes.contains(argument.getClass())) {
            return argument.getClass();
        } else {
            throw new IllegalArgumentException(new StringBuffer().append(decode("")).append(argument.getClass()).toString());
        }

    }


    /**
     * Wraps the checked exception in an unchecked error so the call works inside field
     * initializers and expressions.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException exception) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(exception);
        }
    }

    // Reverses the XOR obfuscation applied to string literals.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key cycles every five characters: index 7 takes the case for 7 % 5 = 2, key 91;
            // XOR undoes itself.
            switch (i % 5) {
                case 0:
                    key = 66;
                    break;
                case 1:
                    key = 86;
                    break;
                case 2:
                    key = 91;
                    break;
                case 3:
                    key = 97;
                    break;
                default:
                    key = 33;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }

    /**
     * No initializers, so values assigned while acceptedTypes is built are not reset afterward.
     */
    static Class doubleClass;
    static Class booleanClass;
    static Class objectClass;
    static Class stringClass;
    static Class foreignObjectClass;

}
