/*
 * Holds one string per instance, and the private constructor leaves standard and alternate as the
 * only two instances. Because equals is not overridden, equality is identity. ComponentId appends
 * getValue directly after the platform name, and toString wraps the value with ToStringBuilder.
 */
package com.melralix.server.platform;

import com.melralix.server.util.ToStringBuilder;

public final class ProductKind {
    public static final ProductKind standard = new ProductKind(decode(""));
    public static final ProductKind alternate = new ProductKind(decode(""));
    
    private final String value;
    
    /**
     * Unlike PlatformType, no null check is made; the value is stored as given.
     */
    private ProductKind(String value) {
        this.value = value;
    }
    
    public String getValue() {
        return value;
    }
    
    public String toString() {
        return new ToStringBuilder(this)
            .append(value)
            .build();
    }
    
    // XOR-decodes an obfuscated string constant.
    private static String decode(String v)
    {
        char[] tr = v.toCharArray();
        for (int i = 0, n = tr.length; i < n; i++) {
            int k = 73;
            switch (i % 5) {
                case 0: k = 77; break;
                case 1: k = 2; break;
                case 2: k = 109; break;
                case 3: k = 38; break;
            }
            tr[i] = (char)(tr[i] ^ k);
        }
        return new String(tr);
    }
}
