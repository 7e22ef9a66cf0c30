/*
 * Builds java.net.URL objects and converts MalformedURLException into the unchecked exception from
 * ExceptionFactory.newIllegalArgument, so callers need no try block.
 */
package com.melralix.server.util;

import java.net.MalformedURLException;
import java.net.URL;

public class UrlUtils {

	private UrlUtils() {

	}

	public static URL toUrl(String str) {

		try {
			return new URL(str);
		} catch (MalformedURLException ex) {
			throw ExceptionFactory.newIllegalArgument(ex);
		}
	}

	public static URL toUrl(URL base, String str) {

		try {
			// A relative spec is resolved against base by the URL class's own rules; an absolute
			// spec ignores base.
			return new URL(base, str);
		} catch (MalformedURLException ex) {
			throw ExceptionFactory.newIllegalArgument(ex);
		}
	}

}
