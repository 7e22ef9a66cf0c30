/*
 * Holds a non-null search session and reports whether that session has found any matches.
 * FindService builds one for each find request and passes it to the native find call through
 * FindTask.
 */
package com.melralix.server.find;

import com.melralix.server.util.Preconditions;

/**
 * Wraps a search session handed to the native find call.
 */
public class FindBundle {
    private final SearchSession session;

    /**
     * Rejects a null session before storing it, so hasMatches can use the field without its own
     * null check.
     */
    public FindBundle(SearchSession session) {
        Preconditions.requireNonNull(session, decodeString(""));
        this.session = session;
    }

    public boolean hasMatches() {
        return this.session.hasMatches();
    }

    /**
     * XORs each character with one of five keys, picked by its position modulo 5, so the keys
     * repeat every five characters; applying it twice returns the input.
     */
    private static String decodeString(String obfuscated) {
        char[] encoded = obfuscated.toCharArray();
        int length = encoded.length;

        for (int i = 0; i < length; i++) {
            int index = i;
            char ch = encoded[index];
            int key;

            switch (i % 5) {
                case 0:
                    key = 42;
                    break;
                case 1:
                    key = 49;
                    break;
                case 2:
                    key = 33;
                    break;
                case 3:
                    key = 123;
                    break;
                default:
                    key = 26;
                    break;
            }

            encoded[index] = (char) (ch ^ key);
        }

        return new String(encoded);
    }
}
