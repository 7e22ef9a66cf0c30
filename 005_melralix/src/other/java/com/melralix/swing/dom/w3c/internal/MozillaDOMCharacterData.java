/*
 * Implements CharacterData for a native node by turning each read or edit into one bridge request.
 * Every request array shares the same head of request integer, fresh ResultHolder, error slot at
 * index 2, Pointer and a string, followed by the call's arguments in declaration order. After each
 * edit, and after getData and substringData, the error slot is checked, and a code that
 * isErrorCode accepts is thrown as a DOMException. getLength skips that check and maps any
 * non-Integer result to 0.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.CharacterData;
import org.w3c.dom.DOMException;

/**
 * Character data node backed by the native Mozilla DOM bridge.
 */
public class MozillaDOMCharacterData extends MozillaDOMNode implements CharacterData {

	/**
	 * Package-private, so only this package creates these wrappers, and both values pass unchanged
	 * to MozillaDOMNode.
	 */
	MozillaDOMCharacterData(int inPointer, int inPointerType) {
		super(inPointer, inPointerType);
	}

	public void appendData(String str) throws org.w3c.dom.DOMException {

       Object result[] = new Object[] { new Integer(60), new ResultHolder(), null,
       new Integer(Pointer), "",
       str
     };

		DOMBridgeLibrary.performDOMOperation(result);

        // Only an Integer in slot 2 that isErrorCode accepts throws, and the code is narrowed to
        // short; otherwise the append counts as done.
        if(result[2] != null && result[2] instanceof Integer) {
    		int errorCode = ((Integer)result[2]).intValue();
    		if(DOMBridgeLibrary.isErrorCode(errorCode))
        		throw new DOMException((short)errorCode, decodeString(""));
        }
	}

	public void deleteData(int offset, int stringLength) throws org.w3c.dom.DOMException {

       // Offset and length follow the head as boxed Integers with no bounds check here, so
       // negative or oversized values reach the bridge and surface only if it reports an error
       // code.
       Object result[] = new Object[] { new Integer(62), new ResultHolder(), null,
       new Integer(Pointer), decodeString(""),
       new Integer(offset), new Integer(stringLength)
     };

		DOMBridgeLibrary.performDOMOperation(result);

        if(result[2] != null && result[2] instanceof Integer) {
    		int errorCode = ((Integer)result[2]).intValue();
    		if(DOMBridgeLibrary.isErrorCode(errorCode))
        		throw new DOMException((short)errorCode, decodeString(""));
        }
	}

	public String getData() throws DOMException {

       Object result[] = new Object[] { new Integer(56), new ResultHolder(), null,
       new Integer(Pointer), ""
     };

		Object data = DOMBridgeLibrary.performDOMOperation(result);

        // The error check runs before the type test, so a reported error throws even when a String
        // also came back; with no error, a non-String result gives null.
        if(result[2] != null && result[2] instanceof Integer) {
    		int errorCode = ((Integer)result[2]).intValue();
    		if(DOMBridgeLibrary.isErrorCode(errorCode))
        		throw new DOMException((short)errorCode, decodeString(""));
        }

		if(data instanceof String)
			return (String)data;

		return null;
	}

	public int getLength() {

		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(58), new ResultHolder(), null,
                                                    new Integer(Pointer), "" });

        // No error slot is read, so callers cannot tell a failed request from zero-length data.
        if(result instanceof Integer)
        return ((Integer)result).intValue();
        else return 0;
	}

	public void insertData(int offset, String str) throws org.w3c.dom.DOMException {

       // The offset is placed before the text, matching the parameter order.
       Object result[] = new Object[] { new Integer(61), new ResultHolder(), null,
       new Integer(Pointer), decodeString(""),
       new Integer(offset), str
     };

		DOMBridgeLibrary.performDOMOperation(result);

        if(result[2] != null && result[2] instanceof Integer) {
    		int errorCode = ((Integer)result[2]).intValue();
    		if(DOMBridgeLibrary.isErrorCode(errorCode))
        		throw new DOMException((short)errorCode, decodeString(""));
        }
	}

	public void replaceData(int offset, int count, String arg) throws org.w3c.dom.DOMException {

       // The arguments go in the order offset, count, then replacement text, so the bridge
       // receives three values after the head.
       Object result[] = new Object[] { new Integer(63), new ResultHolder(), null,
       new Integer(Pointer), decodeString(""),
       new Integer(offset), new Integer(count), arg
     };

		DOMBridgeLibrary.performDOMOperation(result);

        if(result[2] != null && result[2] instanceof Integer) {
    		int errorCode = ((Integer)result[2]).intValue();
    		if(DOMBridgeLibrary.isErrorCode(errorCode))
        		throw new DOMException((short)errorCode, decodeString(""));
        }
	}

	public void setData(String arg) throws org.w3c.dom.DOMException {

       Object result[] = new Object[] { new Integer(57), new ResultHolder(), null,
       new Integer(Pointer), "",
       arg
     };

		DOMBridgeLibrary.performDOMOperation(result);

        // The same rule as the other edits applies: only a code that isErrorCode accepts turns
        // into a DOMException.
        if(result[2] != null && result[2] instanceof Integer) {
    		int errorCode = ((Integer)result[2]).intValue();
    		if(DOMBridgeLibrary.isErrorCode(errorCode))
        		throw new DOMException((short)errorCode, decodeString(""));
        }
	}

	public String substringData(int offset, int count) throws org.w3c.dom.DOMException {

       Object result[] = new Object[] { new Integer(59), new ResultHolder(), null,
       new Integer(Pointer), decodeString(""),
       new Integer(offset), new Integer(count)
     };

		Object data = DOMBridgeLibrary.performDOMOperation(result);

        // As in getData, a reported error wins over any returned substring.
        if(result[2] != null && result[2] instanceof Integer) {
    		int errorCode = ((Integer)result[2]).intValue();
    		if(DOMBridgeLibrary.isErrorCode(errorCode))
        		throw new DOMException((short)errorCode, decodeString(""));
        }

		if(data instanceof String)
			return (String)data;

		return null;
	}

	// XOR-decodes a string with a five-value repeating key.
	private static String decodeString(String strVal) {
		char tc[] = strVal.toCharArray();
		int stringLength = tc.length;
		for(int i = 0; i<stringLength; i++) {
			char origChar = tc[i];
			char xchar;
			// Five key values cycle by position, so at i = 9, 9 % 5 is 4, the default case, and
			// the character is XORed with 85.
			switch (i % 5) {
				case 0: xchar = 101; break;
				case 1: xchar = 111; break;
				case 2: xchar = 40; break;
				case 3: xchar = 46; break;
				default: xchar = 85; break;
			}
			tc[i] = (char)(origChar^xchar);
		}
		return new String(tc);
	}
}
