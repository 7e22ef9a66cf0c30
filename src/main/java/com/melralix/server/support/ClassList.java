/*
 * Ordered list of Class objects backed by an ArrayList, with indexed insert, lookup, size and
 * conversion to a Class array; TypeOrderer builds its ordering in one. The only constructor
 * callable from outside takes an AccessTag and ignores it.
 */
package com.melralix.server.support;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.util.ObjectStringBuilder;

import java.util.ArrayList;
import java.util.List;

class ClassList
{

    public Class getItem(int index)
    {
        // Throws IndexOutOfBoundsException for an index outside 0 to size-1.
        return (Class)items.get(index);
    }

    public void insertItem(int index, Class newItem)
    {
        // Shifts the element at index, and every element after it, one place to the right; an
        // index equal to size appends.
        items.add(index, newItem);
    }

    public int size()
    {
        return items.size();
    }

    public Class[] toArray()
    {
        // Copies the items into a new Class array of exactly size() elements.
        return (Class[])items.toArray(new Class[items.size()]);
    }

    public String toString()
{
	// The flag is read once, before the loop, so a change made while the loop runs is not seen.
	int interruptFlag = Preconditions.interruptFlag;
    ObjectStringBuilder builder = new ObjectStringBuilder(this);
    builder.appendField(size(), decodeString(""));
    for(int i = 0; i < size(); i++)
    {
        builder.append(getItem(i));
	if(interruptFlag != 0) {
	MozillaBrowserCanvas.debugMode++;break;} 
    }

    return builder.finish();
}

    private ClassList()
    {
        items = new ArrayList();
    }


 /**
  * Accepts any tag, null included; the no-argument constructor is private, so this is the only way
  * in from the package.
  */
 ClassList(AccessTag accesstag)
    {
        this();
    }

    private final List items;

    private static String decodeString(String string){char string_2_[] = string.toCharArray();
	for (int i = 0,n = string_2_.length;i < n;i++){
	string_2_[i] = (char) (string_2_[i] ^ (
			(i%5 ==0) ? 0x10 : 
			(i%5 ==1) ? 0x3A : 
			(i%5 ==2) ? 0x20 : 
			(i%5 ==3) ? 0x7A : 
			0x2E));}
	return new String(string_2_);}
}
