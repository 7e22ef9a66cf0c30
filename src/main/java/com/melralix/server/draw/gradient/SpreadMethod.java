/*
 * Defines spread modes as instances that wrap an int code, with constants for codes 0 to 3 and
 * 1000. fromValue makes a new instance for any code, so instances must be compared with equals,
 * which matches on the code, and not with ==. hashCode uses the same code, so equal instances hash
 * alike.
 */
package com.melralix.server.draw.gradient;

import com.melralix.server.util.EqualsBuilder;
import com.melralix.server.util.HashCodeBuilder;
import com.melralix.server.util.ObjectStringBuilder;

public final class SpreadMethod {
	
	public static final SpreadMethod NO_CYCLE=new SpreadMethod(0);
	public static final SpreadMethod REFLECT=new SpreadMethod(1);
	public static final SpreadMethod REPEAT=new SpreadMethod(2);
	public static final SpreadMethod PAD=new SpreadMethod(3);
	public static final SpreadMethod CUSTOM=new SpreadMethod(1000);
	
	private final int value;
	static Class spreadMethodClass;
	
	private SpreadMethod(int value) {
		this.value=value;
	}
	
	public boolean equals(Object other) {
		// The class to compare against is found by name on first use and cached in
		// spreadMethodClass. A null argument throws NullPointerException here, and
		// fromValue(1).equals(REFLECT) is true.
		if (other.getClass()==(spreadMethodClass==null?(spreadMethodClass=lookupClass(decodeString(""))):spreadMethodClass)) {
			return sameValue((SpreadMethod) other);
		}
		return false;
	}

	private boolean sameValue(final SpreadMethod other) {
		return new EqualsBuilder().append(value,other.value).isEquals();
	}
	
	public int hashCode() {
		return new HashCodeBuilder().append(value).toHashCode();
	}
	
	public String toString() {
		return new ObjectStringBuilder(this)
			.append(value)
			.finish();
	}
	
	public static SpreadMethod fromValue(int value) {
		return new SpreadMethod(value);
	}
	
	static Class lookupClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			// A missing class is rethrown as an Error with the ClassNotFoundException as its
			// cause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
	
	// Reverses the XOR scrambling of embedded string constants.
	private static String decodeString(String string) {
		char[] chars=string.toCharArray();
		int scrambler[]={'2','G','t','@','\20'};
		for (int i=0,len=chars.length;i<len;i++) {
			chars[i]^=scrambler[i%5];
		}
		return new String(chars);
	}
}
