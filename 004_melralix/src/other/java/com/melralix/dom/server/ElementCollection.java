/*
 * Wraps an array of Element objects as an IElementCollection, serving item and length straight
 * from the array. tags builds a new collection of the elements whose tag name matches exactly,
 * keeping their original order.
 */
package com.melralix.dom.server;

import com.melralix.swing.dom.IElement;
import com.melralix.swing.dom.IElementCollection;

import java.util.Vector;

/**
 * A simple class to implement the IElementCollection interface
 */
public final class ElementCollection implements IElementCollection {
	/** The internal element collection  */
	Element elements[];
	
	/**
	 * Constructor.
	 * @param elements
	 */
	public ElementCollection(Element[] elements) {
		// The array is kept by reference, so later changes to it show through item and length.
		this.elements = elements;
	}
	
	/* (non-Javadoc)
	 * @see com.melralix.swing.dom.IElementCollection#item(int)
	 */
	public IElement item(int index) {
		// An index outside 0 to length()-1 throws ArrayIndexOutOfBoundsException.
		return elements[index];
	}

	/* (non-Javadoc)
	 * @see com.melralix.swing.dom.IElementCollection#length()
	 */
	public int length() {
		return elements.length;
	}

	/* (non-Javadoc)
	 * @see com.melralix.swing.dom.IElementCollection#tags(java.lang.String)
	 */
	public IElementCollection tags(String tagName) {
		boolean _lb = Element.controlFlag;
		Vector returnCollection=new Vector();
		for(int _i=0;; _i++) {
			if (_i < (length())) {
				String name = elements[_i].getTagName();
				if(_lb) break;
				// compareTo is 0 only for identical strings, so matching is case-sensitive: "DIV"
				// does not match "div".
				if (name.compareTo(tagName)==0) {
					returnCollection.add(elements[_i]);
				}
			} else {
				break;
			}
		}
		// The matches are copied into an array of exact size; with no matches the result is an
		// empty collection, not null.
		Element collection[] = new Element[returnCollection.size()];
		for(int i=0; i<returnCollection.size(); i++) {
			collection[i] = (Element)returnCollection.elementAt(i);
			if(_lb) break;
		}
		return new ElementCollection(collection);
	}

	public String toString() { return new String(xorDecode("")); }
	private static String xorDecode(String str) {
        char[] chars = str.toCharArray();
        int len = chars.length;
        // Each char is XORed with a key that repeats every five positions, so index 7 uses the
        // same key as index 2.
        for(int i = 0; i < len; i++) {
            final int ii = i;
            final char c = chars[ii];
            final int j=ii%5;
            final int k;
            switch(j) {
            case 0: k = 52; break;
            case 1: k = 60; break;
            case 2: k = 113; break;
            case 3: k = 69; break;
            default: k = 60; break;
            }
            chars[ii] = (char)(c^k);
        }
        return new String(chars);
    }
}
