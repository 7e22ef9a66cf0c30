/*
 * Wraps a fixed array of Element objects as an IElementCollection, giving indexed access and a
 * length, and builds sub-collections filtered by tag name. tags copies its matches into a new
 * array, so the returned collection has its own array but holds the same Element objects.
 */
package com.melralix.dom.server;

import com.melralix.swing.dom.IElement;
import com.melralix.swing.dom.IElementCollection;

import java.util.Vector;

public final class ElementCollection implements IElementCollection
{
	/**
	 * Held exactly as passed to the constructor; item and length read it directly, so a null array
	 * makes both throw NullPointerException.
	 */
	Element[] elements;

	public ElementCollection(Element[] elementsp)
	{
		this.elements=elementsp;
	}

	public IElement item(int index)
	{
		// An index outside 0 to length()-1 throws ArrayIndexOutOfBoundsException.
		return elements[index];
	}

	public int length()
	{
		return elements.length;
	}

	public IElementCollection tags(String tag2)
	{
		// Read once, before the loop, so changes during the scan are not seen.
		int state=Element.stateCounter;
		Vector v=new Vector();
		for(int i=0;i<this.length();i++)
		{
			String tag1=elements[i].getTagName();
			// a non-zero state stops the scan with nothing collected
			if(state!=0)
			{
				break;
			}
			// compareTo returning 0 means an exact, case-sensitive match: "DIV" does not match
			// "div".
			if(tag1.compareTo(tag2)==0)
			{
				v.add(elements[i]);
			}
		}		
		Element[] subcollection=new Element[v.size()];
		for(int i=0;i<v.size();i++)
		{
			subcollection[i]=(Element)v.elementAt(i);
		}
		return new ElementCollection(subcollection);
	}
	public String toString() {
		return new String(decodeString(""));
	}

/**
 * Each char is XORed with a key picked by its position modulo 5, so passing the result through
 * again restores the input.
 */
private static String decodeString(String encodedString) {

    char[] encodedChars = encodedString.toCharArray();

    for (int i = 0; i < encodedChars.length; i++) {
      int key = 62;
      switch (i % 5) {
        case 0:
          key = 30;
          break;
        case 1:
          key = 98;
          break;
        case 2:
          key = 86;
          break;
        case 3:
          key = 76;
          break;
        default:
          key = 62;
          break;
      }
      encodedChars[i] = (char) (encodedChars[i] ^ key);
    }

    return new String(encodedChars);
  }

}
