/*
 * An immutable value key made of an int hash, a long time and a long count. Equality and the hash
 * code are both built from the same three fields, so equal keys behave the same in hash-based
 * collections. The public EMPTY constant is a shared instance.
 */
package com.melralix.server.keys;

import com.melralix.server.util.Preconditions;
import com.melralix.server.util.EqualsBuilder;
import com.melralix.server.util.HashCodeBuilder;
import com.melralix.server.util.ToStringBuilder;

public final class CacheKey {
    public static final CacheKey EMPTY = new CacheKey(0, 0L, 0L);
    public static int hashCount = 0;
    private final int hash;
    private final long time;
    private final long count;

    /**
     * Performs no validation; any values, including negative ones, are accepted.
     */
    public CacheKey(int hash, long time, long count) {
        this.hash = hash;
        this.time = time;
        this.count = count;
    }

    public int getHash() {
        return this.hash;
    }

    public long getTime() {
        return this.time;
    }

    public long getCount() {
        return this.count;
    }

    /**
     * instanceof is false for null, so equals(null) returns false. Because the class is final, no
     * subclass can break the symmetry of equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof CacheKey) {
            return equalsKey((CacheKey) obj);
        }

        return false;
    }

    /**
     * All three fields must match. For example, keys (1, 5, 2) and (1, 5, 3) differ only in count
     * and are not equal.
     */
    private boolean equalsKey(CacheKey other) {
        return new EqualsBuilder()
            .append(this.hash, other.hash)
            .append(this.time, other.time)
            .append(this.count, other.count)
            .isEquals();
    }

    /**
     * Hashes the same three fields that equals compares, in the same order, so equal keys always
     * get equal hash codes.
     */
    public int hashCode() {
        int trackInvocation = hashCount;
        int result = new HashCodeBuilder()
            .append(this.hash)
            .append(this.time)
            .append(this.count)
            .toHashCode();

        if (Preconditions.flag != 0) {
            trackInvocation++;
            hashCount = trackInvocation;
        }

        return result;
    }

    /**
     * Labels each of the three fields with its own decoded name.
     */
    public String toString() {
        int trackInvocation = hashCount;
        String result = new ToStringBuilder(this)
            .append(this.hash, decodeString(""))
            .append(this.time, decodeString(""))
            .append(this.count, decodeString(""))
            .build();

        if (trackInvocation != 0) {
            Preconditions.flag++;
        }

        return result;
    }

    /**
     * Uses the same position-based XOR with five repeating keys as the other helpers; running it
     * twice on a string gives the string back.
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
                    key = 70;
                    break;
                case 1:
                    key = 86;
                    break;
                case 2:
                    key = 53;
                    break;
                case 3:
                    key = 8;
                    break;
                default:
                    key = 120;
                    break;
            }

            encoded[index] = (char) (ch ^ key);
        }

        return new String(encoded);
    }
}
