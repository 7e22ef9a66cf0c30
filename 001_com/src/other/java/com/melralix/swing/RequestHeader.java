package com.melralix.swing;

/**
 * Represents an HTTP request header value, such as the referrer or the user agent.
 *
 */
public class RequestHeader {
	String name;
	String value;
	boolean changed = false;

	/**
	 * Returns the value of the header.
	 * @return value of the header
	 */
	public String getValue() {
		return value;
	}
	
	/**
	 * Sets the value of the header and marks it as changed.
	 * @param value The new value of the header
	 */
	public void setValue(String value) {
		this.value=value;
		markChanged();
	}

	/**
	 * Returns the name of the request header
	 * @return Name of the request header
	 */
	public String getName() {
		return name;
	}

	public RequestHeader(String name, String value) {
		this.name=name;
		this.value=value;
	}

	public String toString() {
		return new StringBuffer().append(name).append(decodeString("")).append(value).append(decodeString("")).toString();
	}

	public boolean hasChanged() {
		return changed;
	}

	void markChanged() {
		changed=true;
	}

private static String decodeString(String toDecode) {
    char[] work = toDecode.toCharArray();
    for (int i = 0, n = work.length; i < n; i++) {
        
        switch (i % 5) {
            case 0: work[i] = (char)(work[i] ^ (int)83); break;
            case 1: work[i] = (char)(work[i] ^ (int)41); break;
            case 2: work[i] = (char)(work[i] ^ (int)76); break;
            case 3: work[i] = (char)(work[i] ^ (int)85); break;
            default: work[i] = (char)(work[i] ^ (int)36); break;
        }
    }

    return new String(work);
}


}
