/*
 * Implements the W3C CharacterData interface by sending each call through
 * DOMBridgeLibrary.performDOMOperation as an Object array. Slot 0 holds the operation code, slot 1
 * a fresh ResultHolder, slot 2 starts null, slot 3 holds this node's inherited Pointer and slot 4
 * a string, with the call's own arguments after that. The returned object is the result, and slot
 * 2 is read back after the call. An Integer found there that isDOMExceptionCode accepts becomes a
 * DOMException. Each call builds its own array, so calls share no state beyond the node's Pointer.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.CharacterData;
import org.w3c.dom.DOMException;

public class MozillaDOMCharacterData extends MozillaDOMNode implements CharacterData {
	/**
	 * Operation codes placed in slot 0 of the argument array, one for each CharacterData method.
	 */
	private static final int opGetData = 56;
	private static final int opSetData = 57;
	private static final int opGetLength = 58;
	private static final int opSubstringData = 59;
	private static final int opAppendData = 60;
	private static final int opInsertData = 61;
	private static final int opDeleteData = 62;
	private static final int opReplaceData = 63;

	/**
	 * Package-private, so only code in this package can create these wrappers; both values are
	 * handed to MozillaDOMNode.
	 */
	MozillaDOMCharacterData(int componentID, int dompointer) {
		super(componentID, dompointer);
	}

	public String getData() throws DOMException {
		ResultHolder rh = new ResultHolder();
		Object[] args1 = new Object[] {new Integer(opGetData), rh, null, new Integer(Pointer), "", }; 
		Object res = DOMBridgeLibrary.performDOMOperation(args1);
		// the bridge leaves an error code in slot 2 when the operation fails
		if (args1[2] instanceof Integer) {
			int errcode = ((Integer)args1[2]).intValue();
			if (DOMBridgeLibrary.isDOMExceptionCode(errcode)) {
				// The code is narrowed to short for the DOMException constructor; codes that
				// isDOMExceptionCode rejects fall through, and the method returns normally.
				throw new DOMException((short)errcode, xorDecode(""));
			}
		}
		// A result that is not a String, null included, comes back as null rather than raising an
		// error.
		return ((res instanceof String) ? (String)res : null);
	}


	public void setData(String param0) throws DOMException {
		ResultHolder rh = new ResultHolder();
		Object[] args1 = new Object[] {new Integer(opSetData), rh, null, new Integer(Pointer), "", param0, }; 
		DOMBridgeLibrary.performDOMOperation(args1);
		Object o = args1[2];
		// With slot 2 still null there is nothing to check, so the method returns at once.
		if (o == null) {
			return;
		}
		if (o instanceof Integer) {
			int errcode = ((Integer)o).intValue();
			if (DOMBridgeLibrary.isDOMExceptionCode(errcode)) {
				throw new DOMException((short)errcode, xorDecode(""));
			}
		}
	}


	public int getLength() {
		Object[] args = new Object[] {new Integer(opGetLength), new ResultHolder(), null, new Integer(Pointer), ""};
		Object o = DOMBridgeLibrary.performDOMOperation(args);
		// No error slot is checked here; any non-Integer result, such as null, yields a length of
		// 0.
		return (o instanceof Integer) ? ((Integer)o).intValue() : 0;
	}


	public String substringData(int parma, int param1) throws DOMException {
		ResultHolder rh = new ResultHolder();
		// The first and second int arguments go into slots 5 and 6 in that order.
		Object[] args = new Object[] {new Integer(opSubstringData), rh, null, new Integer(Pointer), xorDecode(""), new Integer(parma), new Integer(param1), }; 
		Object o = DOMBridgeLibrary.performDOMOperation(args);
		if (args[2] instanceof Integer) {
			int errcode = ((Integer)args[2]).intValue();
			if (DOMBridgeLibrary.isDOMExceptionCode(errcode)) {
				throw new DOMException((short)errcode, xorDecode(""));
			}
		}
		return ((o instanceof String) ? (String)o : null);
	}


	public void appendData(String param0) throws DOMException {
		ResultHolder rh = new ResultHolder();
		Object[] args1 = new Object[] {new Integer(opAppendData), rh, null, new Integer(Pointer), "", param0, }; 
		DOMBridgeLibrary.performDOMOperation(args1);
		Object o = args1[2];
		// Only a non-null Integer in slot 2 can raise an exception; any other object left there is
		// ignored.
		if (o != null) {
			if (o instanceof Integer) {
				int errcode = ((Integer)o).intValue();
				if (DOMBridgeLibrary.isDOMExceptionCode(errcode)) {
					throw new DOMException((short)errcode, xorDecode(""));
				}
			}
		}
	}

	public void insertData(int param0, String param1) throws DOMException {
		ResultHolder rh = new ResultHolder();
		// The offset goes in slot 5 before the string in slot 6, matching the order of the
		// CharacterData signature.
		Object[] args1 = new Object[] {new Integer(opInsertData), rh, null, new Integer(Pointer), xorDecode(""), new Integer(param0), param1, }; 
		DOMBridgeLibrary.performDOMOperation(args1);
		Object o = args1[2];
		if (o != null) {
			if (o instanceof Integer) {
				int errcode = ((Integer)o).intValue();
				if (DOMBridgeLibrary.isDOMExceptionCode(errcode)) {
					throw new DOMException((short)errcode, xorDecode(""));
				}
			}
		}
	}

	public void deleteData(int param0, int param1) throws DOMException {
		ResultHolder rh = new ResultHolder();
		// Both ints travel as Integer objects in slots 5 and 6, in the order of the parameters.
		Object[] args1 = new Object[] {new Integer(opDeleteData), rh, null, new Integer(Pointer), xorDecode(""), new Integer(param0), new Integer(param1), }; 
		DOMBridgeLibrary.performDOMOperation(args1);
		Object o = args1[2];
		if (o != null) {
			if (o instanceof Integer) {
				int errcode = ((Integer)o).intValue();
				if (DOMBridgeLibrary.isDOMExceptionCode(errcode)) {
					throw new DOMException((short)errcode, xorDecode(""));
				}
			}
		}
	}

	public void replaceData(int param0, int param1, String param2) throws DOMException {
		ResultHolder rh = new ResultHolder();
		// replaceData is the only call here with three arguments, filling slots 5 to 7.
		Object[] args1 = new Object[] {new Integer(opReplaceData), rh, null, new Integer(Pointer), xorDecode(""), new Integer(param0), new Integer(param1), param2, }; 
		DOMBridgeLibrary.performDOMOperation(args1);
		Object o = args1[2];
		if (o != null) {
			if (o instanceof Integer) {
				int errcode = ((Integer)o).intValue();
				if (DOMBridgeLibrary.isDOMExceptionCode(errcode)) {
					throw new DOMException((short)errcode, xorDecode(""));
				}
			}
		}
	}
	
	/**
	 * XORs each character with one of five masks chosen by its index modulo 5; for example, index
	 * 7 gives 7 % 5 = 2, so mask 30. Applying it twice restores the input, and it works on the
	 * copy made by toCharArray.
	 */
	private static String xorDecode(String param0) {
		char[] chars = param0.toCharArray();
		for (int i = 0, len = chars.length; i < len; i++) {
			int mask = 0;
			switch (i % 5) {
			case 0:
				mask = 3;
				break;
			case 1:
				mask = 46;
				break;
			case 2:
				mask = 30;
				break;
			case 3:
				mask = 38;
				break;
			default:
				mask = 123;
				break;
			}
			chars[i] ^= mask;
		}
		return new String(chars);
	}
}
