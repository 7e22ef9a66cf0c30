/*
 * Exposes a CSS page rule's selector text and style through DOMBridgeLibrary.performDOMOperation,
 * passing this object's Pointer in slot 3 of each parameter array. Getters yield null unless the
 * bridge returns the expected type. setSelectorText throws a DOMException when slot 2 holds an
 * Integer that DOMBridgeLibrary.isErrorCode accepts.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.css.CSSPageRule;
import org.w3c.dom.css.CSSStyleDeclaration;

public class MozillaDOMCSSPageRule extends MozillaDOMCSSRule implements
		CSSPageRule {

	public MozillaDOMCSSPageRule(int Pointer, int handle) {
		super(Pointer, handle);
	}

	@Override
	public String getSelectorText() {
		final Object[] params = { new Integer(1065), new ResultHolder(), null,
				new Integer(Pointer), "" };
		Object __wr__result = DOMBridgeLibrary.performDOMOperation(params);
		if (__wr__result instanceof String)
			return (String) __wr__result;
		return null;
	}

	@Override
	public CSSStyleDeclaration getStyle() {
		final Object[] params = { new Integer(1067), new ResultHolder(), null,
				new Integer(Pointer), "" };
		Object __wr__result = DOMBridgeLibrary.performDOMOperation(params);
		if (__wr__result instanceof CSSStyleDeclaration)
			return (CSSStyleDeclaration) __wr__result;
		return null;
	}

	@Override
	public void setSelectorText(String selectorText) throws DOMException {
		// The new selector text rides in slot 5, after the empty string at slot 4.
		final Object[] params = { new Integer(1066), new ResultHolder(), null,
				new Integer(Pointer), "", selectorText, };
		DOMBridgeLibrary.performDOMOperation(params);
		int __wr__errorCode = params[2] != null
				&& params[2] instanceof Integer ? ((Integer) params[2])
				.intValue() : 0;
		if (params[2] instanceof Integer
				&& DOMBridgeLibrary.isErrorCode(__wr__errorCode)) {
			throw new DOMException((short) __wr__errorCode,
					decodeXorText3(""));
		}
	}

	/**
	 * XORs each char with a key chosen by position modulo 5: 11, 12, 27, 50, 28 for remainders 0
	 * to 4.
	 */
	private static String decodeXorText3(String text) {
		char[] c = text.toCharArray();
		for (int i = 0; i < c.length; i++) {
			c[i] ^= switch (i % 5) {
			case 2 ->  27;
			case 3 -> 50;
			case 1 -> 12;
			case 0 ->  11;
			default -> 28;
			};
		}
		return new String(c);
	}

}
