/*
 * Range checks for narrowing a long to an int.
 */
package com.melralix.server.util;

public class LongMath
{
    private LongMath() { }

    /**
     * The cast keeps only the low 32 bits, so the round trip equals i only within int range:
     * 2147483647L passes, while 2147483648L becomes -2147483648 and fails.
     */
    public static boolean fitsInt(long i) {
        return (int) i == i;
    }

    public static int toIntExact(long i)
    {
        if (fitsInt(i)) {
            return (int) i;
        }
        // Out-of-range values throw IllegalArgumentException showing the value in decimal and in
        // hex, e.g. 80000000 for 2147483648.
        throw new IllegalArgumentException(decrypt("") + i + decrypt("") + Long.toHexString(i)
            + decrypt(""));
    }

    private static String decrypt(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0, len = chars.length; i < len; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 80;
                    break;
                case 1:
                    key = 94;
                    break;
                case 2:
                    key = 17;
                    break;
                case 3:
                    key = 30;
                    break;
                default:
                    key = 68;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
