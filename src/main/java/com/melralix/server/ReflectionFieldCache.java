/*
 * Looks up one declared field by reflection once and returns the cached result on every later
 * call. The class is loaded by name and kept in targetClass. If the first field name is absent, a
 * second name is tried.
 */
package com.melralix.server;

import java.lang.reflect.Field;

public class ReflectionFieldCache {

	private static Field cachedField = null;
	private static boolean lookupDone = false;
	static Class targetClass;

	public static Field getCachedField() {
		// lookupDone is set before the attempt, so a failed lookup is never retried and later
		// calls keep returning null.
		if (!lookupDone) {
			lookupDone = true;
			try {
				try {
					final Class targetClassLocal = (targetClass == null) ? (targetClass = loadClass(decode(""))) : targetClass;
					cachedField = targetClassLocal.getDeclaredField(decode(""));
				} catch (final NoSuchFieldException nsfex) {
					final Class targetClassLocal2 = (targetClass == null) ? (targetClass = loadClass(decode(""))) : targetClass;
					cachedField = targetClassLocal2.getDeclaredField(decode(""));
				}
			} catch (final Exception ex) {
			}
		}
		return cachedField;
	}

	static Class loadClass(final String name) {
		try {
			return Class.forName(name);
		} catch (final ClassNotFoundException ex) {
			// Wraps a missing class in a NoClassDefFoundError with the original exception as
			// cause; being an Error, it escapes getCachedField's catch of Exception.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
		}
	}

	/**
	 * XORs each char with a key picked by index modulo 5, so applying it twice restores the input.
	 */
	private static String decode(final String encoded) {
		final char[] buffer = encoded.toCharArray();
		final int length = buffer.length;
		for (int index = 0; index < length; index++) {
			final int key;
			switch (index % 5) {
				case 0:
					key = 9;
					break;
				case 1:
					key = 120;
					break;
				case 2:
					key = 47;
					break;
				case 3:
					key = 88;
					break;
				default:
					key = 48;
					break;
			}
			buffer[index] = (char)(buffer[index] ^ key);
		}
		return new String(buffer);
	}
}
