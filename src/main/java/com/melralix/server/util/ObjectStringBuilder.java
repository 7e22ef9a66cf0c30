/*
 * Builds strings of the form Name(field=value, ...) in one StringBuffer. The constructor writes
 * the class name and the opening parenthesis; each append or appendField adds a separator (except
 * the first time), an optional name= label and the value; finish adds the closing parenthesis. Int
 * values are widened to long and float values to double. Chars and Character objects are
 * single-quoted, and Strings passed as Object are double-quoted. Several paths depend on the
 * shared Checks.enabled flag, which the constructor itself may flip.
 */
package com.melralix.server.util;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.support.ClassNamer;

import java.lang.reflect.Proxy;

public class ObjectStringBuilder {

	private final StringBuffer buf;

	/**
	 * True until the first value is written, so no separator comes before the first field.
	 */
	private boolean first = true;

	public ObjectStringBuilder(Object obj) {

		boolean enabled = Checks.enabled;
		buf = new StringBuffer();
		appendClassName(buf, obj.getClass());
		buf.append("(");
		// While debugMode is nonzero, each construction inverts the global Checks.enabled, so
		// consecutive builders alternate its value for all code that reads it.
		if (MozillaBrowserCanvas.debugMode != 0) {
			Checks.enabled = !enabled;
		}
	}

	public ObjectStringBuilder append(boolean v) {

		return appendField(v, null);
	}

	public ObjectStringBuilder appendField(boolean v, String name) {

		writeFieldName(name);
		buf.append(v);
		return this;
	}

	public ObjectStringBuilder append(char v) {

		return appendField(v, null);
	}

	public ObjectStringBuilder appendField(char v, String name) {

		writeFieldName(name);
		buf.append("'");
		buf.append(v);
		buf.append("'");
		return this;
	}

	public ObjectStringBuilder append(int v) {

		return append((long) v);
	}

	public ObjectStringBuilder appendField(int v, String name) {

		return appendField((long) v, name);
	}

	public ObjectStringBuilder appendHex(int v) {

		return appendHex((long) v);
	}

	public ObjectStringBuilder appendHexField(int v, String name) {

		return appendHexField((long) v, name);
	}

	public ObjectStringBuilder append(long v) {

		return appendField(v, null);
	}

	public ObjectStringBuilder appendField(long v, String name) {

		writeFieldName(name);
		buf.append(v);
		return this;
	}

	public ObjectStringBuilder appendHex(long v) {

		return appendHexField(v, null);
	}

	/**
	 * The hex digits come from Long.toHexString in two's complement, so appendHex(-1) gives
	 * sixteen f digits even for an int argument, because the int is widened to long first.
	 */
	public ObjectStringBuilder appendHexField(long v, String name) {

		writeFieldName(name);
		buf.append(decodeString(""));
		buf.append(Long.toHexString(v));
		return this;
	}

	public ObjectStringBuilder append(float v) {

		return append((double) v);
	}

	public ObjectStringBuilder appendField(float v, String name) {

		return appendField((double) v, name);
	}

	public ObjectStringBuilder append(double v) {

		return appendField(v, null);
	}

	public ObjectStringBuilder appendField(double v, String name) {

		writeFieldName(name);
		buf.append(v);
		return this;
	}

	public ObjectStringBuilder append(Object v) {

		return appendField(v, null);
	}

	/**
	 * Checks.enabled is read once at entry. When it is false, a Character or String returns after
	 * being quoted; when it is true, execution falls through and the value is appended again
	 * unquoted.
	 */
	public ObjectStringBuilder appendField(Object v, String name) {

		boolean enabled = Checks.enabled;
		writeFieldName(name);
		if (v instanceof Character) {
			buf.append("'");
			buf.append(v);
			buf.append("'");
			if (!enabled) {
				return this;
			}
		}
		if (v instanceof String) {
			buf.append('"');
			buf.append(v);
			buf.append('"');
			if (!enabled) {
				return this;
			}
		}
		buf.append(v);
		return this;
	}

	public ObjectStringBuilder append(String v) {

		return appendField(v, null);
	}

	/**
	 * Statically typed String arguments bind to this overload and are written without quotes; only
	 * Strings passed as Object are quoted.
	 */
	public ObjectStringBuilder appendField(String v, String name) {

		writeFieldName(name);
		buf.append(v);
		return this;
	}

	public String finish() {

		// Each call appends another parenthesis, so finish is meant to be the last call on a
		// builder.
		buf.append(")");
		return buf.toString();
	}

	private void writeFieldName(String name) {

		writeSeparator();
		// A null name writes the value alone, which is how every unlabelled append call works.
		if (name != null) {
			buf.append(name);
			buf.append("=");
		}
	}

	private void writeSeparator() {

		if (!first) {
			buf.append(decodeString(""));
		}
		first = false;
	}

	private static void appendClassName(StringBuffer buf, Class cls) {

		// Generated proxy classes show their interface list in angle brackets instead of a class
		// name; when Checks.enabled is set, the proxy's class name follows the list as well.
		if (Proxy.isProxyClass(cls)) {
			appendInterfaces(buf, cls);
			if (!Checks.enabled) {
				return;
			}
		}
		buf.append(ClassNamer.nameOf(cls));
	}

	private static void appendInterfaces(StringBuffer buf, Class cls) {

		Class[] interfaces = cls.getInterfaces();
		buf.append("<");
		boolean first = true;
		for (int i = 0; i < interfaces.length; ++i) {
			if (!first) {
				buf.append(decodeString(""));
			}
			first = false;
			buf.append(ClassNamer.nameOf(interfaces[i]));
			// With Checks.enabled set, only the first interface is listed.
			if (Checks.enabled) {
				break;
			}
		}
		buf.append(">");
	}

	// Decodes an obfuscated string literal
	private static String decodeString(String str) {
		// Same cyclic five-value XOR as the other helpers, with this class's own key values.
		char[] chars = str.toCharArray();
		int len = chars.length;
		for (int i = 0; i < len; ++i) {
			int key;
			switch (i % 5) {
			case 0:
				key = 122;
				break;
			case 1:
				key = 85;
				break;
			case 2:
				key = 117;
				break;
			case 3:
				key = 91;
				break;
			default:
				key = 49;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars);
	}

}
