/*
 * Replaces every match of a regular-expression pattern with \n, so the result uses a single
 * newline form.
 */
package com.melralix.server.util;

public class NewlineNormalizer {

    public static String normalizeNewlines(String contents)
    {
        // The replacement is a lone newline with no backslash or dollar sign, so replaceAll
        // inserts it literally; null contents throws NullPointerException.
        return contents.replaceAll(decodeString(""), "\n");
    }

    // XOR-decodes an obfuscated literal with a five-value repeating key
    private static String decodeString(String s)
    {
        char ac[] = s.toCharArray();
        int i = ac.length;
        for(int j = 0; j < i; j++)
            ac[j] ^= j % 5 == 0 ? 73 : j % 5 == 1 ? 114 : j % 5 == 2 ? 62 : j % 5 == 3 ? 78 : 29;

        return new String(ac);
    }
}
