package com.melralix.server.util;

/**
 * Checks that conditions that must be met are true, throwing an appropriate
 * {@link RuntimeException} if not.
 */
public class Preconditions
{
    // shared control-flow state read by loops and branches in other classes
    public static int flag;
	/**
     * Checks that <tt>val</tt> is not <tt>null</tt>; <tt>valName</tt> is only
     * used in the <tt>NullPointerException</tt> message.
     *
     * @param valName the name of the value being checked.
     */
    public static void requireNonNull(Object val, String valName)
    {
        if (val == null) {
            throw new NullPointerException(decrypt("") + valName + decrypt(""));
        }
    }

    public static void requireNonNegative(double val, String valName)
    {
        final boolean isPositive = val >= 0;
        if (!isPositive) {
            throw new IllegalArgumentException(decrypt("") + valName + decrypt("")
                + decrypt("") + val + decrypt(""));
        }
    }

    public static void checkArgument(boolean expression, String argName, String arg)
    {
        if (!expression) {
            throw new IllegalArgumentException(decrypt("") + argName
                + decrypt("") + "" + arg + decrypt(""));
        }
    }

    private static String decrypt(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0, len = chars.length; i < len; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 27;
                    break;
                case 1:
                    key = 117;
                    break;
                case 2:
                    key = 5;
                    break;
                case 3:
                    key = 1;
                    break;
                default:
                    key = 104;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
