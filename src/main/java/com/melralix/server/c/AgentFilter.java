/*
 * Reads four agent values from a Properties object once, at construction, and answers fixed marker
 * tests against them. Most tests search the first agent value case-insensitively for a marker, and
 * one searches the second value. Two tests combine matchesAny with a search of the platform value.
 * matchesVendor instead uses exact, case-sensitive equality on the vendor and platform values.
 */
package com.melralix.server.c;

import java.util.Locale;
import java.util.Properties;

/**
 * Tests agent properties for configured markers.
 */
public class AgentFilter {
    
    //~ Instance fields --------------------------------------------------------

    private final String ua1;

    private final String ua2;

    private final String plat;

    private final String vend;

    //~ Constructors -----------------------------------------------------------

    /**
     * Reads the agent values from the given properties; missing ones become empty.
     * @param props
     */
    public AgentFilter(final Properties props) {
        // getProperty with a default turns absent keys into empty strings, so every field is
        // non-null and the later lowering cannot fail on a missing property.
        this.ua1 = props.getProperty(decode(""), "");
        this.ua2 = props.getProperty(decode(""), "");
        this.plat = props.getProperty(decode(""), "");
        this.vend = props.getProperty(decode(""), "");
    }

    //~ Methods ----------------------------------------------------------------

    public boolean matchesPrimary() {
        return containsIgnoreCase(this.ua1, decode(""));
    }
    
    
    public boolean matchesSecondary() {
        return containsIgnoreCase(this.ua1, decode(""));
    }

    
    public boolean matchesPlatform() {
        return containsIgnoreCase(this.ua1, decode(""));
    }
    
    
    public boolean matchesAny() {
        return containsIgnoreCase(this.ua1, decode(""))
                        || containsIgnoreCase(this.ua1, decode(""));
    }

    public boolean matchesPlatformAny() {            
        // This short-circuits, so the platform is examined only when matchesAny is true.
        return matchesAny() && containsIgnoreCase(this.plat, decode(""));
    }

    public boolean matchesPlatformStrict() {
        return matchesAny() && containsIgnoreCase(this.plat, decode(""));
    }

    public boolean matchesPrimaryOnly() {
        return containsIgnoreCase(this.ua1, decode(""));
    }

    public boolean matchesTertiary() {
        return containsIgnoreCase(this.ua2, decode(""));
    }

    public boolean matchesVendor() {
        // Unlike the other tests, this one compares whole values with equals, so case and any
        // surrounding text matter.
        return this.vend.equals(decode(""))
                        || this.plat.equals(decode(""))
                        || this.plat.equals(decode(""));
    }
    
    
    
    private static String lower(String input) {
        return input.toLowerCase(Locale.ENGLISH);
    }
    
    
    private static boolean containsIgnoreCase(String source, String target) {
        // Both sides are lowered before indexOf searches for the target anywhere in the source.
        // For example, "Abc" and "BC" become "abc" and "bc", which is found at index 1, so the
        // result is true.
        return (lower(source).indexOf(lower(target)) != -1);
    }
    
    
    /**
     * Character i of the result is input character i XOR DECODE_KEY[i % 5], so the key repeats
     * every five characters.
     */
    private static String decode(String input) {
        char[] a = input.toCharArray();
        for (int i = 0; i < a.length; i++) {
            a[i] = (char) (a[i] ^ DECODE_KEY[i % DECODE_KEY.length]);
        }
        return new String(a);
    }

    
    private static final int[] DECODE_KEY = {57, 43, 116, 78, 3};
}
