/*
 * Resolves six charsets once, at class initialization, and converts between strings and bytes with
 * them. encode and decode look a charset up again by its name and turn the checked
 * UnsupportedEncodingException into an unchecked exception built by ExceptionFactory.
 */
package com.melralix.server.util;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Contains static utility methods for dealing with {@link Charset}s.
 */
public class Charsets
{
    /**
     * Charset.forName throws during class initialization if a name is unsupported, and then every
     * use of Charsets fails.
     */
    public static final Charset standardCharset1 = Charset.forName(decrypt(""));

    public static final Charset standardCharset2 = Charset.forName(decrypt(""));

    public static final Charset standardCharset3 = Charset.forName(decrypt(""));

    public static final Charset standardCharset4 = Charset.forName(decrypt(""));

    public static final Charset standardCharset5 = Charset.forName(decrypt(""));

    public static final Charset standardCharset6 = Charset.forName(decrypt(""));

    public static byte[] encode(String s, Charset charSet)
    {
        try {
            // A null s or charSet throws NullPointerException before any encoding happens.
            return s.getBytes(charSet.name());
        } catch (UnsupportedEncodingException e) {
            throw ExceptionFactory.newIllegalArgument(e);
        }
    }

    public static String decode(byte[] bytes, Charset charSet)
    {
        try {
            return new String(bytes, charSet.name());
        } catch (UnsupportedEncodingException e) {
            throw ExceptionFactory.newIllegalArgument(e);
        }
    }

    /**
     * XORs each char with one of five keys, chosen by index mod 5; applying it twice returns the
     * input.
     */
    private static String decrypt(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0, len = chars.length; i < len; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 83;
                    break;
                case 1:
                    key = 121;
                    break;
                case 2:
                    key = 89;
                    break;
                case 3:
                    key = 21;
                    break;
                default:
                    key = 88;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
