/*
 * Scores one constructor of targetClass against fixed call arguments by handing its declared
 * parameter types to an ArgumentMatcher. It also supplies text naming the target class for
 * messages. It implements MemberMatcher, as MethodMatcher does.
 */
package com.melralix.server.applet2.js.overload;

import java.lang.reflect.Constructor;

class ConstructorMatcher implements MemberMatcher {

	private final Class targetClass;
	private final ArgumentMatcher matcher;

	/**
	 * Argument types are computed once here and reused for every constructor matched.
	 */
	public ConstructorMatcher(Class targetClass, Object[] arguments) {
		this.targetClass = targetClass;
		this.matcher = new ArgumentMatcher(arguments);
	}
	
	/**
	 * The object must be a Constructor, or the cast throws ClassCastException. No name check is
	 * made; only parameter types count.
	 */
	public MatchCost match(Object o) {
		return matchConstructor((Constructor) o);
	}
	
	private MatchCost matchConstructor(Constructor constructor) {
		return matcher.matchArguments(constructor.getParameterTypes());
	}
	
	/**
	 * describe and describeDetails each append targetClass to their own fixed prefix.
	 */
	public String describe() {
		return new StringBuffer()
			.append(decode(""))
			.append(targetClass)
			.toString();
	}

	public String describeDetails() {
		return new StringBuffer()
			.append(decode(""))
			.append(targetClass)
			.toString();
	}

    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int length = chars.length;

        for (int index = 0; index < length; ++index) {
           char current = chars[index];
           byte key;
           switch (index % 5) {
            case 0:
                key = 111;
                break;
            case 1:
                key = 112;
                break;
            case 2:
                key = 123;
                break;
            case 3:
                key = 101;
                break;
            default:
                key = 103;
            }

           current = (char) (current ^ key);
           chars[index] = current;
        }

        return new String(chars);
     }
}
