/*
 * Throws IllegalStateException carrying msg when v is null; otherwise returns silently.
 */
package com.melralix.server.util;

public class Preconditions {

	public static void checkStateNotNull(Object v, String msg) {

		if (v == null) {
			throw new IllegalStateException(msg);
		}
	}

}
