/*
 * Accepts a string only if it starts with one fixed text and also contains a second one; both
 * texts come from the XOR routine below. INSTANCE is a shared instance.
 */
package com.melralix.server;

import com.melralix.server.support.StringUtils;

class PrefixFilter {
    public static PrefixFilter INSTANCE = new PrefixFilter();

    public boolean isAllowed(String string) {
        // A null argument throws NullPointerException from startsWith. The contains check runs
        // only after the prefix matches.
        return this.hasPrefix(string) && this.containsMarker(string);
    }

    private boolean hasPrefix(String string) {
        return string.startsWith(PrefixFilter.decryptStringWithXor(""));
    }

    private boolean containsMarker(String string) {
        return StringUtils.contains(string, PrefixFilter.decryptStringWithXor(""));
    }

    /**
     * XORs each character with one of five key values, cycling by index modulo 5; applying it
     * twice returns the input.
     */
    private static String decryptStringWithXor(String string) {
        char[] chars = string.toCharArray();
        int length = chars.length;
        for (int i = 0; i < length; ++i) {
            char c = chars[i];
            int keyIndex = i % 5;
            chars[i] = (char)(c ^ (keyIndex == 0 ? 103 : (keyIndex == 1 ? 27 : (keyIndex == 2 ? 97 : (keyIndex == 3 ? 124 : 93)))));
        }
        return new String(chars);
    }
}
