/*
 * Scores one Method against a fixed name and fixed call arguments. A method with any other name is
 * incompatible; otherwise its declared parameter types are scored by an ArgumentMatcher. describe
 * and describeDetails append the method name to a fixed prefix for messages.
 */
package com.melralix.server.applet2.js.overload;

import java.lang.reflect.Method;

class MethodMatcher implements MemberMatcher {

	private final String methodName;
	private final ArgumentMatcher matcher;

	/**
	 * Argument types are captured once, so every candidate method reuses them.
	 */
	public MethodMatcher(String methodName, Object[] arguments) {
		this.methodName = methodName;
		this.matcher = new ArgumentMatcher(arguments);
	}
	
	/**
	 * The object must be a Method, or the cast throws ClassCastException.
	 */
	public MatchCost match(Object o) {
		return matchMethod((Method) o);
	}
	
	private MatchCost matchMethod(Method method) {
		// The name test is exact and case-sensitive through String.equals, and it runs before any
		// parameter scoring.
		if (!methodName.equals(method.getName())) {
			return MatchCost.incompatible();
		}
		return matcher.matchArguments(method.getParameterTypes());
	}
	
	public String describe() {
		return new StringBuffer()
			.append(decode(""))
			.append(methodName)
			.toString();
	}

	public String describeDetails() {
		return new StringBuffer()
			.append(decode(""))
			.append(methodName)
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
                key = 106;
                break;
            case 1:
                key = 48;
                break;
            case 2:
                key = 25;
                break;
            case 3:
                key = 110;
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
