/*
 * Pairs a header name with a value and tracks whether the value has changed since construction.
 * The constructor leaves the changed flag false, and either setValue or the package-private
 * markChanged sets it. There is no setter for the name, so it stays as built.
 */
package com.melralix.swing;

public class RequestHeader{
	
	boolean changed = false;

	String name;
	String value;
	
	public String getValue(){
		return value;
	}

	public void setValue(String value){
		this.value = value;
		changed = true;
	}

	public String getName() {
		return name;
	}

	public RequestHeader(String name, String value){
			this.name = name;
			this.value = value;
	}
	
	public String toString(){
		// Name and value are joined with separator strings produced by decode.
		return name + decode("")+ value + decode("");
	}
	
	public boolean hasChanged(){
		return changed;
	}
	
	void markChanged(){
		changed = true;
	}

	/**
	 * XORs each character with a key chosen by its index modulo 5, so index 5 reuses the key of
	 * index 0; running it twice returns the input.
	 */
	private static String decode(String in) {
		char[] c = in.toCharArray();
		for (int i = 0; i < c.length; i++) {
			int key;
			switch (i % 5) {
				case 0: key = 27; break;
				case 1: key = 56; break;
				case 2: key = 19; break;
				case 3: key = 120; break;
				default: key = 44; break;
			}
			c[i] = (char) (c[i] ^ key);
		}
		return new String(c);
	}
}
