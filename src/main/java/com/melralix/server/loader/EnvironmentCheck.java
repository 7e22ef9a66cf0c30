/*
 * Compares a fixed string with a system property that the no-argument constructor reads once,
 * while the package-private constructor takes the value directly. matches calls equals on the
 * constant, so an unset property (null) gives false instead of throwing.
 */
package com.melralix.server.loader;

class EnvironmentCheck {
    private final String expected;
    
    public EnvironmentCheck() {
        this(System.getProperty(decode("")));
    }
    
    EnvironmentCheck(String expected) {
        this.expected = expected;
    }
    
    public boolean matches() {
        return decode("").equals(expected);
    }
    
    // XOR-decodes an obfuscated string constant.
    private static String decode(String v)
    {
        char[] tr = v.toCharArray();
        for (int i = 0, n = tr.length; i < n; i++) {
            int k = 43;
            switch (i % 5) {
                case 0: k = 99; break;
                case 1: k = 90; break;
                case 2: k = 105; break;
                case 3: k = 84; break;
            }
            tr[i] = (char)(tr[i] ^ k);
        }
        return new String(tr);
    }
}
