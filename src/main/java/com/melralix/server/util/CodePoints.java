package com.melralix.server.util;

public class CodePoints
{
    private static final int lowSurrogateBase = 0xdc00;
    private static final int highSurrogateBase = 0xd800;

    private CodePoints() { }

    /**
     * Returns an array of one or two <tt>char</tt>s which together represent
     * the given <tt>codePoint</tt>.
     *
     * @throws IllegalArgumentException if <tt>codePoint</tt> is not within the
     * Unicode code points' range.
     */
    public static char[] toChars(int codePoint)
    {
        if (IntBits.fitsInChar(codePoint)) {
            return new char[] { (char) codePoint };
        }
        // supplementary code point: encode as a surrogate pair
        if (codePoint <= 0x10FFFF && codePoint > 0xFFFF) {
            final int offset = codePoint - 0x10000;
            return new char[] {
                (char) (highSurrogateBase + (offset >> 10)),
                (char) (lowSurrogateBase + (offset & 0x3FF))
            };
        }
        throw new IllegalArgumentException(decrypt("") + Integer.toHexString(codePoint));
    }

    private static String decrypt(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0, len = chars.length; i < len; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 6;
                    break;
                case 1:
                    key = 6;
                    break;
                case 2:
                    key = 98;
                    break;
                case 3:
                    key = 77;
                    break;
                default:
                    key = 38;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
