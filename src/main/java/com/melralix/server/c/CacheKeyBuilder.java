/*
 * Builds cache key strings from a CacheLevel name, a CacheTag value and, when a Flag is set, an
 * extra suffix. The base is the level name followed directly by the tag value. buildKey adds the
 * conditional suffix to that base. paddedKey, trailedKey, wrappedKey and leadingKey surround or
 * follow the base with fixed text and ignore the flag. Level, path and scope come straight from
 * the CacheLevel.
 */
package com.melralix.server.c;

import com.melralix.server.Flag;
import com.melralix.server.util.Checks;

public class CacheKeyBuilder {
    //~ Instance fields --------------------------------------------------------

    private final CacheLevel mode;

    private final CacheTag label;

    private final Flag condition;

    //~ Constructors -----------------------------------------------------------

    /**
     * Creates a new CacheKeyBuilder object.
     */
    public CacheKeyBuilder(CacheLevel mode, CacheTag label, Flag condition) {
        // Each argument is passed to Checks.checkNotNull before any field is set, and the fields
        // are never reassigned afterwards.
        Checks.checkNotNull(mode, decode(""));
        Checks.checkNotNull(label, decode(""));
        Checks.checkNotNull(condition, decode(""));
        this.mode = mode;
        this.label = label;
        this.condition = condition;
    }

    //~ Methods ----------------------------------------------------------------

    /**
     * Get the level of the cache
     */
    public int getLevel() {
        return this.mode.getLevel();
    }

    /**
     * Get the full cache key
     */
    public String buildKey() {
        // This is the only key form that depends on the flag.
        return this.fullKey();
    }

    public String paddedKey() {
        // The key is rebuilt on every call, because nothing is stored between calls.
        return new StringBuffer().append(decode("")).append(this.baseKey())
                .append(decode("")).toString();
    }

    /**
     * Get the cache path
     *
     * @return String
     */
    public String getPath() {
        return this.mode.getPath();
    }

    public String trailedKey() {
        return new StringBuffer().append(decode("")).append(
                                this.baseKey()).append(decode("")).toString();
    }

    public String wrappedKey() {
        return new StringBuffer().append(decode("")).append(this.baseKey())
                .append(decode("")).toString();
    }

    /**
     * Get the cache scope
     *
     * @return String
     */
    public String getScope() {
        return this.mode.getScope();
    }

    public String leadingKey() {
        return new StringBuffer().append(this.baseKey()).append(
                                decode("")).toString();
    }

    /**
     * Builds the base of the cache key.
     */
    private String baseKey() {
        // No separator is placed between the two parts; for example, name "L1" and value "x" give
        // "L1x".
        return new StringBuffer().append(this.mode.getName()).append(this.label
                                .getValue()).toString();
    }

    /**
     * Builds the full key.
     */
    private String fullKey() {
        // This repeats the base construction instead of calling baseKey, so a change to the base
        // format must be made in both places.
        return new StringBuffer().append(this.mode.getName()).append(this.label
                                .getValue()).append(this.suffix()).toString();
    }

    /**
     * Returns what, if anything, is appended to the base part of the key.
     */
    private String suffix() {
        // The flag is queried on every call rather than at construction, so the suffix follows the
        // flag's state at the moment the key is built.
        if (this.condition.isSet()
                    ) {
            return decode("");
        } else {
            return "";
        }
    }
    
    
    
    /**
     * Character i of the result is input character i XOR DECODE_KEY[i % 5]; for example, index 6
     * uses key entry 1.
     */
    private static String decode(String input) {
        char[] a = input.toCharArray();
        for (int i = 0; i < a.length; i++) {
            a[i] = (char) (a[i] ^ DECODE_KEY[i % DECODE_KEY.length]);
        }
        return new String(a);
    }

    
    private static final int[] DECODE_KEY = {117, 78, 103, 13, 73};
}
