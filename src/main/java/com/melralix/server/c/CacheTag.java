package com.melralix.server.c;

import com.melralix.server.util.ObjectStringBuilder;

public final class CacheTag {
    //~ Static fields/initializers ---------------------------------------------

    // Declared first so that it is set before the constants below are built.
    private static final int[] DECODE_KEY = {94, 113, 21, 35, 77};

    public static final CacheTag EMPTY = new CacheTag(decode(""));
    public static final CacheTag BLANK = new CacheTag(decode(""));

    //~ Instance fields --------------------------------------------------------

    private final String value;

    //~ Constructors -----------------------------------------------------------

    /**
     * Creates a new CacheTag object.
     */
    private CacheTag(final String value) {
        this.value = value;
    }

    //~ Methods ----------------------------------------------------------------

    /**
     * Returns a debug string
     */
    public String toString() {
        final ObjectStringBuilder tsb = new ObjectStringBuilder(this);
        tsb.append(this.value);

        return tsb.finish();
    }

    /**
     * Get the value property.
     *
     * @return Returns the value.
     */
    public String getValue() {
        return this.value;
    }
    
    
    
    private static String decode(String input) {
        char[] a = input.toCharArray();
        for (int i = 0; i < a.length; i++) {
            a[i] = (char) (a[i] ^ DECODE_KEY[i % DECODE_KEY.length]);
        }
        return new String(a);
    }
}
