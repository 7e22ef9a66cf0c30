package com.melralix.server.debug;

/**
 * Simple tracing log, written to stderr when a system property is set.
 */
public class TraceLog {
	
    private static final boolean debugEnabled = System.getProperties().getProperty(s("")) != null;

    
    public static void log(String msg) {
        if (debugEnabled) {
            System.err.println(new StringBuffer().append(s("")).append(msg).toString());
        }
    }
   
    private static String s(String s) {
    	char ac[] = s.toCharArray();
    	for (int i = 0; i < ac.length; i++) {
    		ac[i] ^= "\u0002&\u0002ih".charAt(i % "\u0002&\u0002ih".length());
    	}
    	
    	return new String(ac);
    }
}
