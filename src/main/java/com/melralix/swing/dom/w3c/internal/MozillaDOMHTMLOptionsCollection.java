/*
 * Wraps a native options collection, addressed by Pointer, as a W3C HTMLOptionsCollection by
 * sending operation arrays to DOMBridgeLibrary.performDOMOperation in the same slot layout as the
 * document wrapper. Results are type-checked, falling back to 0 or null, and setLength reads the
 * error slot and throws DOMException. On finalization the object unregisters its Pointer and sends
 * a release operation.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.Node;
import org.w3c.dom.html2.HTMLOptionsCollection;

public class MozillaDOMHTMLOptionsCollection implements HTMLOptionsCollection {
	/**
	 * The native handle, sent in slot 3 of every operation and released in finalize.
	 */
	int Pointer;

	/**
	 * Fixed at construction and returned by hashCode; equals is not overridden, so equal hashes do
	 * not make two wrappers equal.
	 */
	int hash;

	MozillaDOMHTMLOptionsCollection(int ptr, int hash) {
		Pointer = ptr;
		this.hash = hash;
	}

	public int getLength() {
		Object o = DOMBridgeLibrary.performDOMOperation(new Object[]{ new Integer(0x74), new ResultHolder(),
				null, new Integer(Pointer), "" });
		// A missing or non-Integer result reports length 0, the same as an empty collection.
		return o instanceof Integer ? ((Integer) o).intValue() : 0;
	}

	public Node item(int index) {
		Object o = DOMBridgeLibrary.performDOMOperation(new Object[]{ new Integer(0x76), new ResultHolder(),
				null, new Integer(Pointer), "",
				new Integer(index) });
		// Anything other than a Node, including null, gives null.
		return o instanceof Node ? (Node) o : null;
	}

	public Node namedItem(String name) {
		Object[] args = new Object[]{ new Integer(0x77), new ResultHolder(),
				null, new Integer(Pointer), "",
				name };
		DOMBridgeLibrary.performDOMOperation(args);
		Object o = DOMBridgeLibrary.performDOMOperation(args);
		return o instanceof Node ? (Node) o : null;
	}

	public void setLength(int length) throws DOMException {
		Object[] args = new Object[]{ new Integer(0x75), new ResultHolder(),
				null, new Integer(Pointer), "",
				new Integer(length) };
		DOMBridgeLibrary.performDOMOperation(args);
		// the bridge leaves an error code in slot 2
		Object o = args[2];
		// An absent or non-Integer error value counts as success.
		if (o == null || !(o instanceof Integer))
			return;
		int i  = ((Integer) o).intValue();
		// Same narrowing to short as in the document's setCookie.
		if (DOMBridgeLibrary.isErrorCode(i))
			throw new DOMException((short) i, xorDecode(""));
	}

	/**
	 * removeObject drops the Pointer registration first; then an operation without a ResultHolder
	 * is sent for the same Pointer, and super.finalize runs last.
	 */
	protected void finalize() throws Throwable {
		DOMBridgeLibrary.removeObject(Pointer);
		DOMBridgeLibrary.performDOMOperation(new Object[]{ new Integer(0x8d), null, null,
				new Integer(Pointer), "" });
		super.finalize();
	}

	public int hashCode() {
		return hash;
	}

	/**
	 * Uses the same per-position XOR as the document class, but with its own five keys; case 4 is
	 * explicit, so the switch covers every remainder of j % 5.
	 */
	private static String xorDecode(String s)
	  {
	    char[] chars = s.toCharArray();
	    int j = 0;
	    for (int k = chars.length; j < k; j++)
	    {
	      char ch = chars[j];int key = 0;
	      switch (j % 5)
	      {
	      case 0: 
	        key = 83;
	        break;
	      case 1: 
	        key = 52;
	        break;
	      case 2: 
	        key = 34;
	        break;
	      case 3: 
	        key = 70;
	        break;
	      case 4: 
	        key = 69;
	        break;
	      }
	      chars[j] = ((char)(ch ^ key));
	    }
	    return new String(chars);
	  }

}
