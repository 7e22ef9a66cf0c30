/*
 * Gives the MatchCost of passing one argument of a runtime type to one declared parameter type,
 * trying rules in a fixed order and returning at the first that applies. Identical types, null
 * into a reference type, and the three cached classes paired with their primitives cost nothing.
 * Pairs within boxedTypes cost one, subtype passes cost their inheritance distance, and the
 * remaining Object and array cases count as a widening or an upcast. Class objects are resolved by
 * name on first use and cached in static fields.
 */
package com.melralix.server.applet2.js.overload;

import com.melralix.server.util.ImmutableSetBuilder;

import java.util.Set;

class TypeCostCalculator {

	private final InheritanceDistance distanceCalculator = new InheritanceDistance();
	
	/**
	 * parameterType is the declared type and argumentType the runtime argument type, matching how
	 * ArgumentMatcher calls this method. The first three checks pair the classes cached in
	 * integerClass, doubleClass and booleanClass with primitive int, double and boolean at zero
	 * cost.
	 */
	public MatchCost costOf(Class parameterType, Class argumentType) {
		
		if (argumentType == (integerClass == null ? (integerClass = loadClass(decode(""))) : integerClass)
				&& parameterType == Integer.TYPE) return MatchCost.zero();
		if (argumentType == (doubleClass == null ? (doubleClass = loadClass(decode(""))) : doubleClass)
				&& parameterType == Double.TYPE)  return MatchCost.zero();
		if (argumentType == (booleanClass == null ? (booleanClass = loadClass(decode(""))) : booleanClass)
				&& parameterType == Boolean.TYPE) return MatchCost.zero();
		// A null argument fits any reference type for free but can never fill a primitive.
		if (argumentType == null) {
			if (parameterType.isPrimitive()) {
				return MatchCost.incompatible();
			}
			return MatchCost.zero();
		}
		if (argumentType == parameterType) {
			return MatchCost.zero();
		}
		
		// When both types are in boxedTypes, which holds the eight primitive types and the classes
		// cached in the wrapper fields, the cost is one. For example, an argument of the class in
		// integerClass passed to primitive long reaches this rule.
		if (isBoxedType(argumentType) && isBoxedType(parameterType)) {
			return MatchCost.one();
		}
		
		// An argument of the class cached in objectClass, passed to any type in boxedTypes, also
		// costs one.
		if (argumentType == (objectClass == null ? (objectClass = loadClass(decode(""))) : objectClass)
				&& isBoxedType(parameterType)) {
			return MatchCost.one();
		}

		// A subtype pass costs its superclass distance, so an argument whose class sits two levels
		// below the parameter type gets of(2).
		if (parameterType.isAssignableFrom(argumentType)) {
			int costInt = distanceCalculator.inheritanceDistance(argumentType, parameterType);
			return MatchCost.of(costInt);
		}

		// Reached only when parameterType is not assignable from argumentType. Any argument other
		// than the one of the stringClass class then counts as one widening when the parameter is
		// the objectClass type.
		if (argumentType != (stringClass == null ? (stringClass = loadClass(decode(""))) : stringClass)
				&& parameterType == (objectClass == null ? (objectClass = loadClass(decode(""))) : objectClass)) {
			return MatchCost.widening();
		}

		// The stringClass argument counts as an upcast for the objectClass parameter or for any
		// array parameter.
		if (argumentType == (stringClass == null ? (stringClass = loadClass(decode(""))) : stringClass)
				&& (parameterType == (objectClass == null ? (objectClass = loadClass(decode(""))) : objectClass)
				|| parameterType.isArray())) {
			return MatchCost.upcast();
		}

		return MatchCost.incompatible();
	}

	/**
	 * Built at class initialization; the ternaries fill the cache fields declared below, which
	 * have no initializer and so keep these values for costOf.
	 */
	private final static Set boxedTypes = new ImmutableSetBuilder()
		.add(Byte.TYPE) .add(Short.TYPE)  .add(Integer.TYPE)  .add(Long.TYPE)
		.add(Float.TYPE).add(Double.TYPE) .add(Boolean.TYPE) .add(Character.TYPE)
		.add(TypeCostCalculator.characterClass == null ? (TypeCostCalculator.characterClass = loadClass(decode(""))) : TypeCostCalculator.characterClass)
		.add(TypeCostCalculator.byteClass      == null ? (TypeCostCalculator.byteClass      = loadClass(decode(""))) : TypeCostCalculator.byteClass)
		.add(TypeCostCalculator.integerClass   == null ? (TypeCostCalculator.integerClass   = loadClass(decode(""))) : TypeCostCalculator.integerClass)
		.add(TypeCostCalculator.shortClass     == null ? (TypeCostCalculator.shortClass     = loadClass(decode(""))) : TypeCostCalculator.shortClass)
		.add(TypeCostCalculator.floatClass     == null ? (TypeCostCalculator.floatClass     = loadClass(decode(""))) : TypeCostCalculator.floatClass)
		.add(TypeCostCalculator.doubleClass    == null ? (TypeCostCalculator.doubleClass    = loadClass(decode(""))) : TypeCostCalculator.doubleClass)
		.add(TypeCostCalculator.booleanClass   == null ? (TypeCostCalculator.booleanClass   = loadClass(decode(""))) : TypeCostCalculator.booleanClass)
		.add(TypeCostCalculator.longClass      == null ? (TypeCostCalculator.longClass      = loadClass(decode(""))) : TypeCostCalculator.longClass).build();
	
	private boolean isBoxedType(Class type) {
		return boxedTypes.contains(type);
	}

	static Class loadClass(String name) {
        try {
		    return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
	}

	static Class integerClass, doubleClass, booleanClass, objectClass, stringClass;
	static Class longClass, floatClass, shortClass, byteClass, characterClass;
    
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int length = chars.length;

        for (int index = 0; index < length; ++index) {
           char current = chars[index];
           byte key;
           switch (index % 5) {
            case 0:
                key = 81;
                break;
            case 1:
                key = 19;
                break;
            case 2:
                key = 115;
                break;
            case 3:
                key = 91;
                break;
            default:
                key = 62;
            }

           current = (char) (current ^ key);
           chars[index] = current;
        }

        return new String(chars);
     }
}
