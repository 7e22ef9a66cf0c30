package com.melralix.dom.server;

import com.melralix.swing.dom.IElement;
import com.melralix.swing.dom.IElementCollection;

public final class ElementCollection implements IElementCollection
{
    /** The collection of elements. */
    Element[] elements;

    /**
     * The constructor.
     * @param el DOM elements of the collection.
     */
    public ElementCollection(final Element[] el)
    {
        super();
        elements = el;
    }

    // IElementCollection interface methods

    /**
     * Get specified element.
     * @param index Index of the elements in the collection.
     * @return The element at the index.
     */
    public IElement item(final int index)
    {
        return elements[index];
    }

    /**
     * Get the number of elements.
     * @return Number of elements.
     */
    public int length()
    {
		
        return elements.length;
    }

    /**
     * Get the elements with the given tag name.
     * @param tagName Tag name.
     * @return Collection of the matching elements.
     */
     public IElementCollection tags(final String tagName)
    {
		 int flag = Element.debugCounter;
		 	
		 int li=0;
		 
        java.util.Vector v = new java.util.Vector();
		
        for (int i = 0; i < length(); i++)
        {
            String name = elements[i].getTagName();
            if (flag != 0)
            {
                break;
            }
			
				if (name.compareTo(tagName) == li)
				{
					v.add(elements[i]);
				} 
			
        }
	
        Element[] el = new Element[v.size()];

        for (int i = 0; i < v.size(); i++)
		{
            el[i] = (Element) v.elementAt(i);
		}


		return new ElementCollection(el); 
		 }

    /**
     * Return the collection as an string
     * @return String
     */
    public String toString()
    {
        return new String(decode(""));
    }

    /**
     * Decodes an obfuscated string literal.
     * @param s Encoded string.
     * @return Decoded string.
     */
    private static String decode(String s)
    {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 59;
                    break;
                case 1:
                    key = 88;
                    break;
                case 2:
                    key = 78;
                    break;
                case 3:
                    key = 44;
                    break;
                default:
                    key = 41;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
    
}
