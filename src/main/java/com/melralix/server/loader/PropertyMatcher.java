/*
 * Reports whether a system property equals a fixed value; both the property name and the expected
 * value come from xorDecodeKeyed, and the package-private constructor takes the value directly
 * instead.
 */
package com.melralix.server.loader;

class PropertyMatcher {
    
    private final String expectedValue;
    
    public PropertyMatcher() {
        this(System.getProperty(xorDecodeKeyed("")));
    }
    
    PropertyMatcher(String pValue) {
        this.expectedValue = pValue;
    }
    
    public boolean matchesProperty() {
        // Calling equals on the decoded constant makes an unset property (null) return false
        // instead of throwing.
        if(xorDecodeKeyed("").equals(this.expectedValue)) {
            return true;
        }
        return false;        
    }
    
    // XORs each character with the repeating five-character key
    private static String xorDecodeKeyed(String s) {
        // A different key from NativeLibraryLoader2's, so strings encoded for one class do not
        // decode in the other.
        String keyS = "uDb<*";
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ keyS.charAt(i % 5));
        }
        return new String(chars);
    }
}
