/*
 * Exposes a native CSS value through CSSValue by sending one bridge request each to read or set
 * its text and to read its type. Reads return the bridge value only when it has the expected type,
 * and setCssText checks the error slot at index 2 after the call.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.css.CSSValue;

/**
 * CSS value backed by the native Mozilla DOM bridge.
 */
public class MozillaDOMCSSValue extends MozillaDOMWRSupports implements CSSValue {

	/**
	 * Package-private, so only code in this package can create instances, and both arguments pass
	 * unchanged to MozillaDOMWRSupports.
	 */
	MozillaDOMCSSValue(int inPointer, int inPointerType) {
		super(inPointer, inPointerType);
	}

	public String getCssText() {

		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(1040), new ResultHolder(), null,
                                                    new Integer(Pointer), "" });

        if(result instanceof String)
        return (String)result;
        else return null;
	}


	public void setCssText(String cssText) throws org.w3c.dom.DOMException {

       Object result[] = new Object[] { new Integer(1041), new ResultHolder(), null,
       new Integer(Pointer), "",
       cssText
     };

		DOMBridgeLibrary.performDOMOperation(result);

        // Only an Integer in the error slot that isErrorCode accepts throws; null or any other
        // object there lets the set return silently.
        if(result[2] != null && result[2] instanceof Integer) {
    		int errorCode = ((Integer)result[2]).intValue();
    		if(DOMBridgeLibrary.isErrorCode(errorCode))
        		throw new DOMException((short)errorCode, decodeString(""));
        }
	}

	public short getCssValueType() {

		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(1042), new ResultHolder(), null,
                                                    new Integer(Pointer), "" });

        // Any non-Integer result, including null, yields 0, and the short cast truncates: an
        // Integer of 65537 becomes 1.
        if(result instanceof Integer)
        return (short)((Integer)result).intValue();
        else return 0;
	}

	// XOR-decodes a string with a five-value repeating key.
	private static String decodeString(String strVal) {
		char tc[] = strVal.toCharArray();
		int stringLength = tc.length;
		for(int i = 0; i<stringLength; i++) {
			char origChar = tc[i];
			char xchar;
			// The key repeats every five characters, so for i = 12, 12 % 5 is 2 and that character
			// is XORed with 54.
			switch (i % 5) {
				case 0: xchar = 126; break;
				case 1: xchar = 122; break;
				case 2: xchar = 54; break;
				case 3: xchar = 4; break;
				default: xchar = 20; break;
			}
			tc[i] = (char)(origChar^xchar);
		}
		return new String(tc);
	}
}
