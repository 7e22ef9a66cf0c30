package com.melralix.swing;

import com.melralix.server.util.ToStringBuilder;

/** A text-matching flag, used when searching pages.
 */
public final class FindFlag {
    public static final FindFlag IGNORE_CASE = new FindFlag(decodeString(""));
    private final String value;

    /** Create a new FindFlag object with the specified name. */
    private FindFlag(String name) {
        value = name;
    }

    /** toString method to provide human-readable information. */
    public String toString() {
        return (new ToStringBuilder(this)).append(value).build();
    }
    
    private static String decodeString(String mEncodedString) {
    	char[] encryptedBytes = mEncodedString.toCharArray();
    	int encryptedBytesLength = encryptedBytes.length;
    	for (int i = 0; i < encryptedBytesLength; i++) {
    		char encryptedByte = encryptedBytes[i];
    		int key;
    		switch(i % 5) {
    			case 0: key = '+'; break;
    			case 1: key = '0'; break;
    			case 2: key = '\u0016'; break;
    			case 3: key = '#'; break;        			
    			default: key = '\u0012'; break;
    		}
    		encryptedBytes[i] = (char)(encryptedByte ^ key);
    	}
    	return new String(encryptedBytes);
    }    
    
}
