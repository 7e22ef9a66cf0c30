/*
 * Implements the W3C HTMLDocument interface by forwarding each call to
 * DOMBridgeLibrary.performDOMOperation as an Object array. The array holds an operation code, a
 * ResultHolder (null for open and close), an error slot, this document's inherited Pointer, an
 * empty string and, for calls that take input, a sixth argument. Getters return the bridge result
 * only when it has the expected type, otherwise null. setCookie is the only method that reads the
 * error slot back, turning a bridge error code into a DOMException.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.NodeList;
import org.w3c.dom.html2.HTMLCollection;
import org.w3c.dom.html2.HTMLDocument;
import org.w3c.dom.html2.HTMLElement;

public class MozillaDOMHTMLDocument extends MozillaDOMDocument implements
		HTMLDocument {
	/**
	 * The constructor is package-private, so only code in this package can create instances; ptr
	 * and hash1 pass unchanged to the superclass.
	 */
	MozillaDOMHTMLDocument(int ptr, int hash1) {
		super(ptr, hash1);
	}

	public void close() {
		// No ResultHolder is passed here, so there is no result to read; open below uses the same
		// shape.
		DOMBridgeLibrary.performDOMOperation(new Object[]{ new Integer(0x87), null, null,
				new Integer(Pointer), "" });
	}

	public HTMLCollection getAnchors() {
		Object o = DOMBridgeLibrary.performDOMOperation(new Object[]{ new Integer(0x83), new ResultHolder(),
				null, new Integer(Pointer), "" });
		// A result of any other type, including null, yields null rather than a
		// ClassCastException; every getter below follows this pattern.
		return o instanceof HTMLCollection ? (HTMLCollection) o : null;
	}

	public HTMLCollection getApplets() {
		Object o = DOMBridgeLibrary.performDOMOperation(new Object[]{ new Integer(0x80), new ResultHolder(),
				null, new Integer(Pointer), "" });
		return o instanceof HTMLCollection ? (HTMLCollection) o : null;
	}

	public HTMLElement getBody() {
		Object o = DOMBridgeLibrary.performDOMOperation(new Object[]{ new Integer(0x7d), new ResultHolder(),
				null, new Integer(Pointer), "" });
		return o instanceof HTMLElement ? (HTMLElement) o : null;
	}

	public String getCookie() {
		Object o = DOMBridgeLibrary.performDOMOperation(new Object[]{ new Integer(0x84), new ResultHolder(),
				null, new Integer(Pointer), "" });
		return o instanceof String ? (String) o : null;
	}

	public String getDomain() {
		Object o = DOMBridgeLibrary.performDOMOperation(new Object[]{ new Integer(0x7b), new ResultHolder(),
				null, new Integer(Pointer), "" });
		return o instanceof String ? (String) o : null;
	}

	public NodeList getElementsByName(String elementName) {
		// elementName travels in the sixth slot and is passed through as is, even when null.
		Object o = DOMBridgeLibrary.performDOMOperation(new Object[]{ new Integer(0x8a), new ResultHolder(),
				null, new Integer(Pointer), "", elementName });
		return o instanceof NodeList ? (NodeList) o : null;
	}

	public HTMLCollection getForms() {
		Object o = DOMBridgeLibrary.performDOMOperation(new Object[]{ new Integer(0x82), new ResultHolder(),
				null, new Integer(Pointer), "" });
		return o instanceof HTMLCollection ? (HTMLCollection) o : null;
	}

	public HTMLCollection getImages() {
		Object o = DOMBridgeLibrary.performDOMOperation(new Object[]{ new Integer(0x7f), new ResultHolder(),
				null, new Integer(Pointer), "" });
		return o instanceof HTMLCollection ? (HTMLCollection) o : null;
	}

	public HTMLCollection getLinks() {
		Object o = DOMBridgeLibrary.performDOMOperation(new Object[]{ new Integer(0x81), new ResultHolder(),
				null, new Integer(Pointer), "" });
		return o instanceof HTMLCollection ? (HTMLCollection) o : null;
	}

	public String getReferrer() {
		Object o = DOMBridgeLibrary.performDOMOperation(new Object[]{ new Integer(0x7a), new ResultHolder(),
				null, new Integer(Pointer), "" });
		return o instanceof String ? (String) o : null;
	}

	public String getTitle() {
		Object o = DOMBridgeLibrary.performDOMOperation(new Object[]{ new Integer(0x78), new ResultHolder(),
				null, new Integer(Pointer), "" });
		return o instanceof String ? (String) o : null;
	}

	public String getURL() {
		Object o = DOMBridgeLibrary.performDOMOperation(new Object[]{ new Integer(0x7c), new ResultHolder(),
				null, new Integer(Pointer), "" });
		return o instanceof String ? (String) o : null;
	}

	public void open() {
		DOMBridgeLibrary.performDOMOperation(new Object[]{ new Integer(0x86), null, null,
				new Integer(Pointer), "" });
	}

	public void setBody(HTMLElement body) {
		DOMBridgeLibrary.performDOMOperation(new Object[]{ new Integer(0x7e), new ResultHolder(),
				null, new Integer(Pointer), "",
				new Integer(body == null ? 0 : (((body instanceof MozillaDOMHTMLElement)) ? ((MozillaDOMNode) body).Pointer:0)) });
	}

	public void setCookie(String cookie) throws DOMException {
		// The array is kept in a local so slot 2 can be inspected after the call; the operation's
		// return value is ignored.
		Object[] args = new Object[]{ new Integer(0x85), new ResultHolder(),
				null, new Integer(Pointer), "",
				cookie };
		DOMBridgeLibrary.performDOMOperation(args);
		// the bridge leaves an error code in slot 2
		Object o = args[2];
		// An absent or non-Integer error value counts as success, and the method returns normally.
		if (o == null || !(o instanceof Integer))
			return;
		int i  = ((Integer) o).intValue();
		// The code is narrowed to short for DOMException; if the bridge leaves 7 and isErrorCode
		// accepts it, the exception carries code 7.
		if (DOMBridgeLibrary.isErrorCode(i))
			throw new DOMException((short) i, xorDecode(""));
	}

	public void setTitle(String title) {
		// title goes in slot 5; unlike setCookie, the error slot is not read back here.
		DOMBridgeLibrary.performDOMOperation(new Object[]{ new Integer(0x79), new ResultHolder(),
				null, new Integer(Pointer), "",
				title });
	}

	public void write(String text) {
		DOMBridgeLibrary.performDOMOperation(new Object[]{ new Integer(0x88), new ResultHolder(),
				null, new Integer(Pointer), "",
				text });
	}

	public void writeln(String text) {
		// Differs from write only in its operation code.
		DOMBridgeLibrary.performDOMOperation(new Object[]{ new Integer(0x89), new ResultHolder(),
				null, new Integer(Pointer), "",
				text });
	}
	/**
	 * Returns a copy of Value_ in which each character is XORed with a key chosen by its index
	 * modulo 5, so the key pattern repeats every five characters.
	 */
	private static String xorDecode(String Value_)
	  {
	    char[] chars = Value_.toCharArray();int k=0;int chars_length = chars.length;
	    
	    while (k<chars_length)
	    {
	      char ch = chars[k];int key=0;
	      // For index 7, 7 % 5 = 2 selects the third key; the default branch handles remainder 4.
	      switch (k % 5)
	      {
	      case 0: 
	        key = 94;
	        break;
	      case 1: 
	        key = 78;
	        break;
	      case 2: 
	        key = 101;
	        break;
	      case 3: 
	        key = 46;
	        break;
	      default: 
	        key = 102;
	        break;
	      }
	      // Every key is below 128, so the XOR changes only the low seven bits of each char.
	      chars[k] = ((char)(ch ^ key));k++;
	    }
		
	    return new String(chars);
	  }

}
