/*
 * Lets subclasses assert that the current thread holds this object's own monitor, the one taken by
 * synchronized methods or by synchronized(this).
 */
package com.melralix.server.util;

public abstract class LockAssertingBase
{
    public void assertHoldsLock() {
        // Thread.holdsLock checks only the calling thread, so a lock held by another thread still
        // fails; the message includes this object's toString.
        if (!Thread.holdsLock(this)) {
            throw new IllegalStateException(decrypt("") + this
                + decrypt(""));
        }
    }

    private static String decrypt(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0, len = chars.length; i < len; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 117;
                    break;
                case 1:
                    key = 123;
                    break;
                case 2:
                    key = 47;
                    break;
                case 3:
                    key = 12;
                    break;
                default:
                    key = 25;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
