/*
 * Classifies the runtime from four entries of a Properties object, read once in the constructor
 * with a blank default so no field is null. Each kind test is a case-insensitive substring search
 * of one stored value for a constant. The variant tests also require isFamilyKind, while
 * isExactMatch uses exact, case-sensitive equality instead.
 */
package com.melralix.server.platform;

import java.util.Locale;
import java.util.Properties;

public class PlatformDetector {
    private final String primaryValue;
    private final String secondaryValue;
    private final String detailValue;
    private final String exactValue;
    
    /**
     * Values are captured here, so later changes to the Properties object are not seen by any
     * test.
     */
    public PlatformDetector(Properties properties) {
        primaryValue = properties.getProperty(decode(""), "");
        secondaryValue = properties.getProperty(decode(""), "");
        detailValue = properties.getProperty(decode(""), "");
        exactValue = properties.getProperty(decode(""), "");
    }
    
    public boolean isFirstKind() {
        return contains(primaryValue, decode(""));
    }
    
    public boolean isSecondKind() {
        return contains(primaryValue, decode(""));
    }
    
    public boolean isThirdKind() {
        return contains(primaryValue, decode(""));
    }
    
    public boolean isFamilyKind() {
        return contains(primaryValue, decode(""))
            || contains(primaryValue, decode(""));
    }
    
    /**
     * Both variant tests require isFamilyKind first; a matching detail value alone is not enough.
     */
    public boolean isFamilyFirstVariant() {
        return isFamilyKind() && contains(detailValue, decode(""));
    }
    
    public boolean isFamilySecondVariant() {
        return isFamilyKind() && contains(detailValue, decode(""));
    }
    
    public boolean isFourthKind() {
        return contains(primaryValue, decode(""));
    }
    
    public boolean hasSecondaryMarker() {
        return contains(secondaryValue, decode(""));
    }
    
    /**
     * Unlike the other tests, this compares whole strings without lowercasing.
     */
    public boolean isExactMatch() {
        return exactValue.equals(decode(""))
            || detailValue.equals(decode(""))
            || detailValue.equals(decode(""));
    }
    
    private static String normalize(String s) {
        return s.toLowerCase(Locale.ENGLISH);
    }
    
    /**
     * Both sides are lowercased with Locale.ENGLISH, which avoids locale-specific rules such as
     * the Turkish dotted i, so for example "Abc" contains "bC".
     */
    private static boolean contains(String s, String contained) {
        return normalize(s).indexOf(normalize(contained)) != -1;
    }
    
    // XOR-decodes an obfuscated string constant.
    private static String decode(String v)
    {
        char[] tr = v.toCharArray();
        for (int i = 0, n = tr.length; i < n; i++) {
            int k = 116;
            switch (i % 5) {
                case 0: k = 69; break;
                case 1: k = 106; break;
                case 2: k = 112; break;
                case 3: k = 15; break;
            }
            tr[i] = (char)(tr[i] ^ k);
        }
        return new String(tr);
    }
}
