/*
 * Implements DOMImplementation over the same argument-array bridge that the node wrappers use.
 * Each method puts an operation code in slot 0, a ResultHolder in slot 1, this object's Pointer in
 * slot 3 and its own arguments after that, then calls DOMBridgeLibrary.performDOMOperation.
 * Document and DocumentType results are kept only if they already have the expected type. An error
 * code left in slot 2 is turned into a DOMException, while hasFeature reads only the returned
 * value.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;

public class MozillaDOMDOMImplementation extends MozillaDOMWRSupports implements DOMImplementation {
	/**
	 * Operation codes for slot 0, numbered 100 to 102, apart from the node operation codes.
	 */
	private static final int opCreateDocument = 102;
	private static final int opCreateDocumentType = 101;
	private static final int opHasFeature = 100;

	/**
	 * Package-private; both ints go straight to MozillaDOMWRSupports.
	 */
	MozillaDOMDOMImplementation(int componentID, int dompointer) {
		super(componentID, dompointer);
	}

	public Document createDocument(String param0, String param1, DocumentType param2) throws DOMException {
		ResultHolder rh = new ResultHolder();
		// Zero is sent when no document type is given or when it is not a MozillaDOMDocumentType;
		// otherwise slot 7 carries that node's Pointer.
		int docType = 0;
		if ((null != param2) && (param2 instanceof MozillaDOMDocumentType)) {
			docType = ((MozillaDOMNode)param2).Pointer;
		}
		Object[] args1 = new Object[] { new Integer(opCreateDocument), rh,
				null, new Integer(Pointer), xorDecode(""), param0, param1,
				new Integer(docType) };
		Object res = DOMBridgeLibrary.performDOMOperation(args1);
		Document document = null;
		// A result of any other type leaves document null.
		if (res instanceof Document) {
			document = (Document) res;
		}
		// the bridge leaves an error code in slot 2 when the operation fails
		if (args1[2] == null) {
			return document;
		}
		// A non-Integer value in slot 2 is not treated as an error, and the result is returned as
		// it is.
		if (!(args1[2] instanceof Integer)) {
			return document;
		}
		int errcode = ((Integer) args1[2]).intValue();
		// Codes that isDOMExceptionCode rejects also fall through, so a caller can get null with
		// no exception.
		if (DOMBridgeLibrary.isDOMExceptionCode(errcode)) {
			throw new DOMException((short) errcode, xorDecode(""));
		}
		return document;
	}


	public DocumentType createDocumentType(String param0, String param1, String param2) throws DOMException {
		ResultHolder rh = new ResultHolder();
		Object[] args1 = new Object[] { new Integer(opCreateDocumentType), rh,
				null, new Integer(Pointer), xorDecode(""), param0, param1,
				param2 };
		Object res = DOMBridgeLibrary.performDOMOperation(args1);
		DocumentType docType = null;
		if (res instanceof DocumentType) {
			docType = (DocumentType) res;
		}
		// Errors are handled the same way as in createDocument.
		if (args1[2] == null) {
			return docType;
		}
		if (!(args1[2] instanceof Integer)) {
			return docType;
		}
		int errcode = ((Integer) args1[2]).intValue();
		if (DOMBridgeLibrary.isDOMExceptionCode(errcode)) {
			throw new DOMException((short) errcode, xorDecode(""));
		}
		return docType;
	}

	public boolean hasFeature(String param0, String param1) {
		ResultHolder rh = new ResultHolder();
		Object[] args1 = new Object[] { new Integer(opHasFeature), rh, null,
				new Integer(Pointer), xorDecode(""), param0, param1 };
		Object res = DOMBridgeLibrary.performDOMOperation(args1);
		// True only for a nonzero Integer result: 1 gives true, while 0, null or any other type
		// gives false; slot 2 is never checked.
		boolean supported = (res instanceof Integer);
		if (supported) {
			int value = ((Integer) res).intValue();
			boolean bo = (value != 0);
			supported = bo;
		}
		return supported;
	}
	
	/**
	 * Same positional XOR as in the CharacterData wrapper but with its own five masks; for
	 * example, index 6 gives 6 % 5 = 1, so mask 54.
	 */
	private static String xorDecode(String param0) {
		char[] chars = param0.toCharArray();
		for (int i = 0, len = chars.length; i < len; i++) {
			int mask = 0;
			switch (i % 5) {
			case 0:
				mask = 47;
				break;
			case 1:
				mask = 54;
				break;
			case 2:
				mask = 66;
				break;
			case 3:
				mask = 95;
				break;
			default:
				mask = 87;
				break;
			}
			chars[i] ^= mask;
		}
		return new String(chars);
	}
}
