package com.melralix.server.debug;

/**
 * Simple debugging log, written to stderr when a system property is set.
 */
public class DebugLog {

	private static final boolean debugEnabled = System.getProperties().getProperty(s("")) != null;

    public static boolean verbose;

	public static void log(String msg) {
		if (debugEnabled) {
			System.err.println(new StringBuffer().append(s(""))
					.append(msg).toString());
		}
	}

	private static String s(String s) {
		char ac[] = s.toCharArray();
		for (int i = 0; i < ac.length; i++) {
			ac[i] ^= "/\u0007rs+".charAt(i % "/\u0007rs+".length());
		}

		return new String(ac);
	}
}
