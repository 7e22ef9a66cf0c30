package com.melralix.swing;

/** the encapsulation of a single HTTP request header*/
public class RequestHeader {
	String name;
	
	String value;
	
	boolean changed = false;
	
	public String getValue() {
		return value;
	}
	
	public void setValue(String value) {
		this.value = value;
		changed = true;
	}
	
	public String getName() {
		return name;
	}
	
	/** Create with a name and a value */
	public RequestHeader(String name, String value) {
		this.name = name;
		this.value = value;		
	}
	
	public String toString() {
		return name + decodeString("") + value + decodeString("");
	}
	
	public boolean hasChanged() {
		return changed;
	}
	
	void markChanged() {
		changed = true;
	}

    private static String decodeString(String mEncodedString) {
    	char[] encryptedBytes = mEncodedString.toCharArray();
    	int encryptedBytesLength = encryptedBytes.length;
    	for (int i = 0; i < encryptedBytesLength; i++) {
    		char encryptedByte = encryptedBytes[i];
    		int key;
    		switch(i % 5) {
    			case 0: key = '4'; break;
    			case 1: key = '\''; break;
    			case 2: key = '\u0003'; break;
    			case 3: key = 'b'; break;        			
    			default: key = ':'; break;
    		}
    		encryptedBytes[i] = (char)(encryptedByte ^ key);
    	}
    	return new String(encryptedBytes);
    }    

}
