/*
 * Defines a fixed set of shared PlatformType instances, each holding a name, a numeric code, a
 * prefix and a suffix taken from a Version flag. The private constructor means these static fields
 * are the only instances. Two of them share code 3 and the same Version flag. toString formats the
 * four fields with ToStringBuilder and increments Preconditions.flag when the static flag is
 * nonzero at the start of the call.
 */
package com.melralix.server.platform;

import com.melralix.server.Version;
import com.melralix.server.util.Preconditions;
import com.melralix.server.util.ToStringBuilder;

public class PlatformType {
    /**
     * Public and mutable; toString reads it once per call.
     */
    public static int flag = 0;
    private static final String TAG = "";
    /**
     * These fields are not final, so other code can reassign them after class initialization.
     */
    public static PlatformType typeFour = new PlatformType(decode(""), 4, decode(""), Version.MOZILLA_FLAG);
    public static PlatformType typeOne = new PlatformType(decode(""), 1, decode(""), Version.TRIDENT_FLAG);
    public static PlatformType typeTwo = new PlatformType(decode(""), 2, decode(""), Version.WEBKIT_FLAG);
    public static PlatformType typeThree = new PlatformType(decode(""), 3, decode(""), Version.PRESTO_FLAG);
    public static PlatformType typeThreeAlt = new PlatformType(decode(""), 3, decode(""), Version.PRESTO_FLAG);
    public static PlatformType typeZero = new PlatformType(decode(""), 0, decode(""), Version.UNKNOWN_FLAG);
    public static PlatformType typeFive = new PlatformType(decode(""), 5, decode(""), Version.BLINK_FLAG);
    
    private final String name;
    private final int code;
    private final String prefix;
    private final String suffix;
    
    /**
     * Name, prefix and suffix are null-checked; code is a primitive, so any int is accepted,
     * including duplicates.
     */
    private PlatformType(String name, int code, String prefix, String suffix) {
        Preconditions.requireNonNull(name, decode(""));
        Preconditions.requireNonNull(prefix, decode(""));
        Preconditions.requireNonNull(suffix, decode(""));
        
        this.name = name;
        this.code = code;
        this.prefix = prefix;
        this.suffix = suffix;
    }
    
    public String getName() {
        return name;
    }
    
    public int getCode() {
        return code;
    }
    
    public String getPrefix() {
        return prefix;
    }
    
    public String getSuffix() {
        return suffix;
    }
    
    public String toString() {
        // Read before the string is built, so the increment depends on the value at entry even if
        // the flag changes during building.
        int originalFlag = flag;
        
        String result = new ToStringBuilder(this)
            .append((Object) name, decode(""))
            .append(code, decode(""))
            .append((Object) prefix, decode(""))
            .append((Object) suffix, decode(""))
            .build();
        
        if (originalFlag != 0) {
            Preconditions.flag++;
        }
        
        return result;
    }
    
    // XOR-decodes an obfuscated string constant.
    private static String decode(String v)
    {
        char[] tr = v.toCharArray();
        for (int i = 0, n = tr.length; i < n; i++) {
            int k = 20;
            switch (i % 5) {
                case 0: k = 119; break;
                case 1: k = 8; break;
                case 2: k = 56; break;
                case 3: k = 34; break;
            }
            tr[i] = (char)(tr[i] ^ k);
        }
        return new String(tr);
    }
}
