/*
 * Assigns a ConversionCost to one pairing of a declared parameter type with an argument's class,
 * trying a fixed sequence of rules from free matches down to failure. As ArgumentMatcher calls it,
 * argumentType receives the declared type and parameterType the argument's class. Several rules
 * compare against classes loaded by name on first use and cached in the static fields, and
 * supertype matches are priced by inheritance distance.
 */
package com.melralix.server.applet2.js.overload;

import com.melralix.server.util.ImmutableSetBuilder;

import java.util.Set;

class TypeMatcher {

    /**
     * Holds no state, so one instance serves every call in any order.
     */
    private final InheritanceDistance distanceCalculator = new InheritanceDistance();

    /**
     * Eight primitive classes plus eight classes loaded by name; when both sides belong here a
     * pairing costs one() below.
     */
    private static final Set boxedTypes = new ImmutableSetBuilder()
            .add(byte.class)
            .add(short.class)
            .add(int.class)
            .add(long.class)
            .add(float.class)
            .add(double.class)
            .add(boolean.class)
            .add(char.class)
            .add(TypeMatcher.byteClass == null ? (TypeMatcher.byteClass = TypeMatcher.loadClass(decode(""))) : TypeMatcher.byteClass)
            .add(TypeMatcher.shortClass == null ? (TypeMatcher.shortClass = TypeMatcher.loadClass(decode(""))) : TypeMatcher.shortClass)
            .add(TypeMatcher.integerClass == null ? (TypeMatcher.integerClass = TypeMatcher.loadClass(decode(""))) : TypeMatcher.integerClass)
            .add(TypeMatcher.longClass == null ? (TypeMatcher.longClass = TypeMatcher.loadClass(decode(""))) : TypeMatcher.longClass)
            .add(TypeMatcher.floatClass == null ? (TypeMatcher.floatClass = TypeMatcher.loadClass(decode(""))) : TypeMatcher.floatClass)
            .add(TypeMatcher.doubleClass == null ? (TypeMatcher.doubleClass = TypeMatcher.loadClass(decode(""))) : TypeMatcher.doubleClass)
            .add(TypeMatcher.booleanClass == null ? (TypeMatcher.booleanClass = TypeMatcher.loadClass(decode(""))) : TypeMatcher.booleanClass)
            .add(TypeMatcher.characterClass == null ? (TypeMatcher.characterClass = TypeMatcher.loadClass(decode(""))) : TypeMatcher.characterClass)
            .build();

    public ConversionCost matchTypes(Class argumentType, Class parameterType) {
        // Three fixed pairs cost nothing: a declared int, double or boolean primitive receiving
        // the matching cached class.
        if (parameterType == (TypeMatcher.integerClass == null ? (TypeMatcher.integerClass = TypeMatcher.loadClass(decode(""))) : TypeMatcher.integerClass) && argumentType == int.class) {
            return ConversionCost.zero();
        }

        if (parameterType == (TypeMatcher.doubleClass == null ? (TypeMatcher.doubleClass = TypeMatcher.loadClass(decode(""))) : TypeMatcher.doubleClass) && argumentType == double.class) {
            return ConversionCost.zero();
        }

        if (parameterType == (TypeMatcher.booleanClass == null ? (TypeMatcher.booleanClass = TypeMatcher.loadClass(decode(""))) : TypeMatcher.booleanClass) && argumentType == boolean.class) {
            return ConversionCost.zero();
        }

        // A null argument cannot fill a primitive parameter but fits any reference type at no
        // cost.
        if (parameterType == null) {
            if(argumentType.isPrimitive()) {
                return ConversionCost.failure();
            } else {
                return ConversionCost.zero();
            }
        }

        if (parameterType == argumentType) {
            return ConversionCost.zero();
        }

        // Any two distinct set members convert at cost one. Example: a declared long with the
        // argument class cached in integerClass misses the free pairs above and scores one.
        if (isKnownType(parameterType) && isKnownType(argumentType)) {
            return ConversionCost.one();
        }

        // A declared type equal to the cached objectClass also takes any set member at cost one.
        if (parameterType == (TypeMatcher.objectClass == null ? (TypeMatcher.objectClass = TypeMatcher.loadClass(decode(""))) : TypeMatcher.objectClass) && isKnownType(argumentType)) {
            return ConversionCost.one();
        }

        // When the declared type is a supertype of the argument class, the cost is the steps
        // between them: a class two levels down gets exactCount 2 and ranks behind a one-step
        // match.
        if (argumentType.isAssignableFrom(parameterType)) {
            return ConversionCost.of(distanceCalculator.inheritanceDistance(parameterType, argumentType));
        }

        // Reached only when the declared type does not accept the argument class; a declared
        // objectClass then takes anything except the cached stringClass as one widening.
        if (parameterType != (TypeMatcher.stringClass == null ? (TypeMatcher.stringClass = TypeMatcher.loadClass(decode(""))) : TypeMatcher.stringClass) && argumentType == (TypeMatcher.objectClass == null ? (TypeMatcher.objectClass = TypeMatcher.loadClass(decode(""))) : TypeMatcher.objectClass)) {
            return ConversionCost.unitWidening();
        }

        // The cached stringClass fits a declared objectClass or any array type as one boxing,
        // which in compareWith outweighs any number of widenings.
        if (parameterType == (TypeMatcher.stringClass == null ? (TypeMatcher.stringClass = TypeMatcher.loadClass(decode(""))) : TypeMatcher.stringClass) && (argumentType == (TypeMatcher.objectClass == null ? (TypeMatcher.objectClass = TypeMatcher.loadClass(decode(""))) : TypeMatcher.objectClass) || argumentType.isArray())) {
            return ConversionCost.unitBoxing();
        }

        // Everything else fails, which removes the candidate from the running, since one failure
        // ranks the whole sum last.
        return ConversionCost.failure();
    }

    /**
     * Exact lookup, so subclasses of set members do not count as known.
     */
    private boolean isKnownType(Class type) {
        return boxedTypes.contains(type);
    }


    /**
     * No initializers, so values assigned while boxedTypes is built during class initialization
     * survive.
     */
    static Class integerClass;
    static Class doubleClass;
    static Class booleanClass;
    static Class objectClass;
    static Class stringClass;
    static Class characterClass;
    static Class floatClass;
    static Class longClass;
    static Class shortClass;
    static Class byteClass;


    /**
     * The checked exception becomes an unchecked error so the method can run inside static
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
            // Each character is XORed with one of five keys by index modulo 5; running it twice
            // returns the input.
            switch (i % 5) {
                case 0:
                    key = 120;
                    break;
                case 1:
                    key = 88;
                    break;
                case 2:
                    key = 34;
                    break;
                case 3:
                    key = 8;
                    break;
                default:
                    key = 95;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }


}
