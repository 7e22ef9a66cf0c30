package com.melralix.server.applet2.js.overload;

/**
 * Rates how well a method or constructor fits the arguments of a script call.
 */
interface MemberMatcher {

	/**
	 * @param member a {@link java.lang.reflect.Method} or {@link java.lang.reflect.Constructor}
	 * @return the cost of calling it with the arguments; invalid if it can't take them
	 */
	MatchCost match(Object member);

	/**
	 * @return the text telling that no member takes the arguments
	 */
	String describe();

	/**
	 * @return the text telling that several members take them equally well
	 */
	String describeDetails();
}
