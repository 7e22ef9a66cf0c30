/*
 * A typed constant for match-navigation options. BACKWARD is the only instance, and the private
 * constructor stops any others being made. Because equals is not overridden, options compare by
 * identity.
 */
package com.melralix.server.find;

import com.melralix.server.util.ToStringBuilder;

/**
 * Option for navigating between matches.
 */
final class SearchOption {
    public static final SearchOption BACKWARD = new SearchOption(decodeString(""));

    private final String value;

    private SearchOption(String value) {
        this.value = value;
    }

    /**
     * Builds the text with ToStringBuilder from the stored value alone.
     */
    public String toString() {
        return new ToStringBuilder(this)
            .append(this.value)
            .build();
    }

    /**
     * XORs each character with one of five keys, chosen by its position modulo 5, so the keys
     * repeat every five characters; applying it twice returns the original string.
     */
    private static String decodeString(String obfuscated) {
        char[] chars = obfuscated.toCharArray();
        int length = chars.length;

        for (int i = 0; i < length; i++) {
            int index = i;
            char ch = chars[index];
            int key;

            switch (i % 5) {
                case 0:
                    key = 90;
                    break;
                case 1:
                    key = 55;
                    break;
                case 2:
                    key = 2;
                    break;
                case 3:
                    key = 34;
                    break;
                default:
                    key = 38;
                    break;
            }

            chars[index] = (char) (ch ^ key);
        }

        return new String(chars);
    }
}
