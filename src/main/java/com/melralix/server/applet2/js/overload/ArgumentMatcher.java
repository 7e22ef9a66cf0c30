/*
 * Captures the runtime types of a call's arguments once and scores how well a member's declared
 * parameter types fit them. typesOf maps the arguments to Class objects via typeOf. matchArguments
 * pairs the declared types with those types position by position through TypeCostCalculator, and
 * MatchCost.sum totals the result. Class objects are looked up by name and cached lazily in static
 * fields.
 */
package com.melralix.server.applet2.js.overload;

import com.melralix.server.util.Preconditions;
import com.melralix.server.applet2.js.ScriptableObject;
import com.melralix.server.applet2.js.foreign.ForeignObject;
import com.melralix.server.util.ImmutableSetBuilder;

import java.util.Set;

class ArgumentMatcher {

	private final Class[] paramTypes;
	private final TypeCostCalculator converter;
	/**
	 * Built during class initialization; each ternary loads a class on first use and stores it in
	 * its static field. Those fields have no initializer of their own, so the values set here are
	 * kept even though the fields are declared further down.
	 */
	private static Set supportedTypes = new ImmutableSetBuilder()
		.add(ArgumentMatcher.objectClass  == null ? (ArgumentMatcher.objectClass  = loadClass(decode(""))) : ArgumentMatcher.objectClass )
		.add(ArgumentMatcher.booleanClass == null ? (ArgumentMatcher.booleanClass = loadClass(decode(""))) : ArgumentMatcher.booleanClass)
		.add(ArgumentMatcher.doubleClass  == null ? (ArgumentMatcher.doubleClass  = loadClass(decode(""))) : ArgumentMatcher.doubleClass )
		.add(ArgumentMatcher.integerClass == null ? (ArgumentMatcher.integerClass = loadClass(decode(""))) : ArgumentMatcher.integerClass).build();
	
	/**
	 * paramTypes holds the argument types, not a member's parameters. An argument whose type
	 * typeOf cannot map makes this constructor throw.
	 */
	public ArgumentMatcher(Object[] args) {
		paramTypes = typesOf(args);
		converter = new TypeCostCalculator();
	}
	
	/**
	 * argumentTypes are the candidate's declared parameter types; they go to costOf as its first
	 * parameter, with the stored argument type second. A length mismatch is incompatible at once.
	 * Example: an argument of the class cached in integerClass plus a null, against declared (int,
	 * String), costs zero plus zero, since costOf gives zero for that class with primitive int and
	 * zero for null with a non-primitive type.
	 */
	public MatchCost matchArguments(Class[] argumentTypes) {
		if (argumentTypes.length != paramTypes.length) 
            return MatchCost.incompatible();

		MatchCost[] costs = new MatchCost[paramTypes.length];
		int i = 0;
        do {
            if (i >= costs.length) {
                break;
            }
            costs[i] = converter.costOf(argumentTypes[i], paramTypes[i]);
            ++i;
            if (Preconditions.flag != 0) {
                break;
            }
        } while (true);
		return MatchCost.sum(costs);
	}
	
	private static Class[] typesOf(Object[] arguments) {
		Class[] types = new Class[arguments.length];
		int i = 0;
        while (i < arguments.length) {
            types[i] = typeOf(arguments[i]);
            ++i;
            if (Preconditions.flag != 0) {
                break;
            }
        }
        return types;
	}
	
	static Class foreignClass;
	
	/**
	 * A null argument maps to null, which costOf treats as fitting any non-primitive parameter.
	 * Foreign objects all map to one cached class, and scriptable objects report their own type.
	 * Other values are accepted only when their exact runtime class is in supportedTypes, so an
	 * instance of a subclass of a listed class throws.
	 */
	private static Class typeOf(Object argument) {
		
		if (argument == null) {
			return null;
		}
		
		if (argument instanceof ForeignObject) {
			return foreignClass == null ? (foreignClass = loadClass(decode(""))) : foreignClass;
		}
		
		if (argument instanceof ScriptableObject) {
			return ((ScriptableObject) argument).getType();
		}
		
		if (supportedTypes.contains(argument.getClass())) {
			return argument.getClass();
		}
		
		throw new IllegalArgumentException(new StringBuffer()
			.append(decode(""))
			.append(argument.getClass())
			.toString());
	}

	/**
	 * A missing class surfaces as a NoClassDefFoundError with the ClassNotFoundException as its
	 * cause; this is an Error, which callers here do not catch.
	 */
	static Class loadClass(String name) {
        try {
		    return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
	}
	
	static Class integerClass, doubleClass, booleanClass, objectClass;

    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int length = chars.length;

        for (int index = 0; index < length; ++index) {
           char current = chars[index];
           byte key;
           switch (index % 5) {
            case 0:
                key = 69;
                break;
            case 1:
                key = 8;
                break;
            case 2:
                key = 49;
                break;
            case 3:
                key = 100;
                break;
            default:
                key = 55;
            }

           current = (char) (current ^ key);
           chars[index] = current;
        }

        return new String(chars);
     }
}
