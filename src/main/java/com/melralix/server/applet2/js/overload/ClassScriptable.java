package com.melralix.server.applet2.js.overload;

import java.lang.reflect.Method;

/**
 * The public methods of a class that scripts may call, and the choice among overloads: the
 * method whose parameters take the script's arguments at the lowest {@link MatchCost}.
 */
public class ClassScriptable {

	private final Class type;

	public ClassScriptable(Class type) {
		this.type = type;
	}

	/**
	 * Matches on name only, across all public methods including inherited ones, whatever their
	 * arity.
	 */
	public boolean hasMethod(String name) {
		Method[] methods = type.getMethods();
		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getName().equals(name)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @throws IllegalArgumentException if no method takes the arguments, or several take them
	 *         equally well
	 */
	public Method findMethod(String name, Object[] args) {
		return (Method) findBest(type.getMethods(), new MethodMatcher(name, args));
	}

	private static Object findBest(Object[] members, MemberMatcher matcher) {
		Object best = null;
		MatchCost bestCost = null;
		boolean ambiguous = false;
		for (int i = 0; i < members.length; i++) {
			MatchCost cost = matcher.match(members[i]);
			if (cost.isInvalid()) {
				continue;
			}
			// The first valid member is always taken. A strictly cheaper one later clears any tie,
			// so costs 2, 2, 1 pick the third without ambiguity.
			int order = best == null ? -1 : cost.compareTo(bestCost);
			if (order < 0) {
				best = members[i];
				bestCost = cost;
				ambiguous = false;
			} else if (order == 0) {
				ambiguous = true;
			}
		}
		if (best == null) {
			throw new IllegalArgumentException(matcher.describe());
		}
		if (ambiguous) {
			throw new IllegalArgumentException(matcher.describeDetails());
		}
		return best;
	}
}
