package com.melralix.server.util;

import java.util.Locale;

public class StringUtils {

	public static boolean isEmpty(String str) {

		return (str == null || str.equals(""));
	}

	public static String join(String sep, Object[] array) {

		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < array.length; ++i) {
			if (i > 0) {
				buf.append(sep);
			}
			buf.append(array[i]);
		}
		return buf.toString();
	}

	public static String intern(String str) {

		return str.intern();
	}

	public static boolean contains(String str, String substr) {

		return str.indexOf(substr) != -1;
	}

	public static byte[] toNullTerminatedBytes(String str) {

		return CharsetUtils.encode(str + '\u0000', CharsetUtils.defaultCharset);
	}

	public static String removeSuffix(String str, String suffix) {

		if (str.endsWith(suffix)) {
			return str.substring(0, str.length() - suffix.length());
		}
		return str;
	}

	public static String ensureSuffix(String str, String suffix) {

		if (str.endsWith(suffix)) {
			return str;
		}
		return str + suffix;
	}

	public static String toLower(String str) {

		return (str == null ? null : str.toLowerCase(Locale.US));
	}

}
