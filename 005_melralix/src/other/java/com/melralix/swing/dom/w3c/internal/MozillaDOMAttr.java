/*
 * Exposes a DOM attribute backed by a native object identified by the Pointer given to the
 * constructor. Each getter passes DOMBridgeLibrary.performDOMOperation an array holding an
 * operation code, a new ResultHolder, an empty slot, the pointer and an empty string, then casts
 * the returned object. The setter appends the new value and afterwards reads an error code from
 * slot 2 of the same array. The static MozillaDOMNode.enabled flag decides how results of an
 * unexpected type are handled.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Element;

public class MozillaDOMAttr extends MozillaDOMNode implements Attr
{
  MozillaDOMAttr(int Pointer, int PointerType)
  {
    super(Pointer, PointerType);
  }

  public String getName()
  {
		String name;
		// With the flag false, a non-String result returns null. With it true the cast still runs,
		// so a non-null object of another type throws ClassCastException.
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[]{ new Integer(65), new ResultHolder(), null, new Integer(Pointer), "" }); if(!(result instanceof String) && !MozillaDOMNode.enabled) return null;
		name = (String)result;
		return name;
	}

	public boolean getSpecified()
	{
		boolean flag = MozillaDOMNode.enabled;
    Object result = DOMBridgeLibrary.performDOMOperation(new Object[]{ new Integer(66), new ResultHolder(), null, new Integer(Pointer), "" });
    // specified first records only whether the result is an Integer. With the flag false it then
    // becomes 1 for a nonzero Integer and 0 otherwise, so Integer 5 gives true and 0 gives false.
    // With the flag true, any Integer counts as true.
    int specified = ((result instanceof Integer)) ? 1 : 0;
    if(!flag){
      int value = 0;
      if(specified != 0) value = (((Integer)result) == 0) ? 0 : 1;
      specified = value;
    }
    return specified != 0;
	}

	public String getValue()
	{
		String value;
    Object result = DOMBridgeLibrary.performDOMOperation(new Object[]{ new Integer(67), new ResultHolder(), null, new Integer(Pointer), "" }); if(!(result instanceof String) && !MozillaDOMNode.enabled) return null;
    value = (String)result;
    return value;
	}

	public void setValue(String value)throws DOMException
	{
    boolean flag = MozillaDOMNode.enabled;
		// Slot 2 starts null and is read after the call as the status, so the bridge must write
		// its code there.
		Object[] params = new Object[]{ new Integer(68), new ResultHolder(), null, new Integer(Pointer), "", value};
		DOMBridgeLibrary.performDOMOperation(params);
		// With the flag false, a null or non-Integer slot returns quietly, while an Integer such
		// as 7 throws a DOMException with code 7 if isErrorCode accepts it. With the flag true,
		// code stays the 1 or 0 from the type test instead.
		if(!flag){if(params[2] == null) return;}
    int code = (params[2] instanceof Integer) ? 1 : 0;
    if(!flag){if(code == 0) return; code = ((Integer)params[2]);}
    if(DOMBridgeLibrary.isErrorCode(code)) throw new DOMException((short)code, decode(""));
	}

	public Element getOwnerElement()
	{
		Element owner;
    Object result = DOMBridgeLibrary.performDOMOperation(new Object[]{ new Integer(69), new ResultHolder(), null, new Integer(Pointer), "" }); if(!(result instanceof Element) && !MozillaDOMNode.enabled) return null;
		owner = (Element)result;
		return owner;
	}

	/**
	 * Uses the same five-key XOR as the other helpers, with its own keys.
	 */
	private static String decode(String in) {
		char[] c = in.toCharArray();
		for (int i = 0; i < c.length; i++) {
			int key;
			switch (i % 5) {
				case 0: key = 47; break;
				case 1: key = 62; break;
				case 2: key = 105; break;
				case 3: key = 81; break;
				default: key = 88; break;
			}
			c[i] = (char) (c[i] ^ key);
		}
		return new String(c);
	}
}
