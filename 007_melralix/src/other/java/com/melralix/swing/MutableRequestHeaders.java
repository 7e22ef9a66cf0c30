/*
 * Holds request headers in two views that are kept in step: a Vector that keeps insertion order
 * for output, and a HashMap that finds a header by its exact, case-sensitive name. Headers come
 * from parsing a "name: value" string in the constructor, or from addHeader, which marks new or
 * forced entries as changed. getChanged then joins only the changed headers, so parsed headers
 * that were never touched are left out. Several loops stop after their first pass while the shared
 * static ProxySetting.stopEarly is true.
 */
package com.melralix.swing;

import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

/** the encapsulation of a set of request headers. */
public class MutableRequestHeaders {
    /**
     * Insertion-ordered list used by toString, getAllHeaders and getChanged; headersByName indexes
     * the same RequestHeader objects.
     */
    Vector headers;
	HashMap headersByName = new HashMap();

    /** Create an empty collection of headers */
    public MutableRequestHeaders() {
        headers = new Vector();
    }
    
    /** Create and parse a set of "name: value" headers */
    public MutableRequestHeaders(String headerString) {
        this();
        // Splits on the delimiter characters that decodeString returns; each token is expected to
        // hold one header.
        StringTokenizer st = new StringTokenizer(headerString, decodeString(""));
        while (st.hasMoreTokens()) {
            String nextToken = st.nextToken();
			// The index of the first colon separates name from value, so later colons stay in the
			// value. For "Accept: text/html" it is 6, giving name "Accept" and value " text/html".
			// A token with no colon (-1), or one that starts with a colon (0), is skipped.
			int commaIndex = nextToken.indexOf(':');
			if (commaIndex > 0) {
				String name = nextToken.substring(0, commaIndex);
				String value = "";
				// With "Host:", length 5 is not greater than 4 + 1, so the value stays "".
				if (nextToken.length() > commaIndex + 1) {
					value = nextToken.substring(commaIndex + 1);
				}
				// Only one leading space is removed, so " text/html" becomes "text/html".
				if (value.startsWith(" ")) {
					value = value.substring(1);
				}
				RequestHeader newHeader = new RequestHeader(name, value);
				// A repeated name replaces the map entry, but the Vector keeps both, so lookups
				// see the last one and output shows both.
				headersByName.put(name, newHeader);
				headers.add(newHeader);
			}
			if (ProxySetting.stopEarly) {
				break;
			}
        }
    }

    /** Return all headers concatenated into one string */
    public String toString() {
        String result = "";
        for (int i = 0; i < headers.size(); i++) {
            result += headers.elementAt(i);
            if (ProxySetting.stopEarly) {
                break;
            }
        }
        return result;
    }

    /** Return an array containing the RequestHeader objects involved */
    public RequestHeader[] getAllHeaders() {
        RequestHeader[] results = new RequestHeader[headers.size()];
        for (int i = 0; i < headers.size(); i++) {
            results[i] = (RequestHeader) headers.elementAt(i);
            if (ProxySetting.stopEarly) {
                break;
            }
        }
        return results;
    }

    /** add a header to the set.
     @returns true if a change was actually made.
     */
    public boolean addHeader(String headerName, String value, boolean forceUpdate) {
    	boolean result = false;
        // A null or empty name adds nothing and returns false.
        if (headerName != null && headerName.length() > 0) {
            RequestHeader rh = new RequestHeader(headerName, value);
            result = addHeader(rh, forceUpdate);
        }
        return result;
    }

    /** add a request header to the set.
        @returns true if a change was actually made.
     */
    public boolean addHeader(RequestHeader theHeader, boolean forceUpdate) {
    	boolean result = false;
		RequestHeader existingHeader = (RequestHeader) headersByName.get(theHeader.getName());
		// A name not seen before is added to both collections and marked changed. This happens
		// even though the header was built here and never had setValue called on it.
		if (existingHeader == null) {
			headersByName.put(theHeader.getName(), theHeader);
            headers.add(theHeader);
			theHeader.markChanged();
			result = true;
			if (!ProxySetting.stopEarly) {
				return result;
			}
		}
		// For a name that already exists, the stored object is kept and only its value is copied
		// across; setValue marks it changed. Without forceUpdate the set is left as it was and
		// false is returned.
		if (forceUpdate) {
			existingHeader.setValue(theHeader.getValue());
			result = true;
		}
		return result;
	}

	public RequestHeader getHeader(String headerName) {
		return (RequestHeader) headersByName.get(headerName);
	}
	
	/**
	 * Joins the toString of every changed header, in insertion order. Headers that came only from
	 * the parsing constructor are not included.
	 */
	public String getChanged() {
		String result = "";
		for (int i=0;i<headers.size();i++) {
			RequestHeader nextHeader = (RequestHeader)headers.elementAt(i);
			if (nextHeader.hasChanged()) {				
				result += nextHeader.toString();
			}
			if (ProxySetting.stopEarly) {
				break;
			}
		}
		return result;
	}
    
    /**
     * XORs each char with a key picked by its position modulo 5, so running the result through
     * again gives back the input.
     */
    private static String decodeString(String mEncodedString) {
    	char[] encryptedBytes = mEncodedString.toCharArray();
    	int encryptedBytesLength = encryptedBytes.length;
    	for (int i = 0; i < encryptedBytesLength; i++) {
    		char encryptedByte = encryptedBytes[i];
    		int key;
    		switch(i % 5) {
    			case 0: key = '$'; break;
    			case 1: key = '}'; break;
    			case 2: key = 'L'; break;
    			case 3: key = '/'; break;        			
    			default: key = '\u001F'; break;
    		}
    		encryptedBytes[i] = (char)(encryptedByte ^ key);
    	}
    	return new String(encryptedBytes);
    }    
}
