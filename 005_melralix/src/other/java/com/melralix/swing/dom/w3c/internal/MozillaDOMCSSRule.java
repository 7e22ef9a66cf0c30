/*
 * Base for the CSS rule wrappers, handing Pointer and handle to MozillaDOMWRSupports and answering
 * the common CSSRule calls through DOMBridgeLibrary.performDOMOperation. The media and page rule
 * subclasses reuse the Pointer field in their own parameter arrays. Getters give null, or 0 for
 * getType, when the bridge result has another type. In this class only setCssText checks slot 2
 * for an error code.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.css.CSSRule;
import org.w3c.dom.css.CSSStyleSheet;

public class MozillaDOMCSSRule extends MozillaDOMWRSupports implements CSSRule {

	/**
	 * Package-private, so only code in this package, including the subclasses' constructors, can
	 * call it.
	 */
	MozillaDOMCSSRule(int Pointer, int handle) {
		super(Pointer, handle);
	}

	@Override
	public String getCssText() {
		final Object[] params = { new Integer(1024), new ResultHolder(), null,
				new Integer(Pointer), "" };
		Object __wr__result = DOMBridgeLibrary.performDOMOperation(params);
		if (__wr__result instanceof String)
			return (String) __wr__result;
		return null;

	}

	@Override
	public CSSRule getParentRule() {
		final Object[] params = { new Integer(1027), new ResultHolder(), null,
				new Integer(Pointer), "" };
		Object __wr__result = DOMBridgeLibrary.performDOMOperation(params);
		if (__wr__result instanceof CSSRule)
			return (CSSRule) __wr__result;
		return null;
	}

	@Override
	public CSSStyleSheet getParentStyleSheet() {
		final Object[] params = { new Integer(1026), new ResultHolder(), null,
				new Integer(Pointer), "" };
		Object __wr__result = DOMBridgeLibrary.performDOMOperation(params);
		if (__wr__result instanceof CSSStyleSheet)
			return (CSSStyleSheet) __wr__result;
		return null;
	}

	@Override
	public short getType() {
		final Object[] params = { new Integer(1023), new ResultHolder(), null,
				new Integer(Pointer), "" };
		Object __wr__result = DOMBridgeLibrary.performDOMOperation(params);
		// The Integer is narrowed to short; a missing or non-Integer result gives 0.
		short shortResult = 0;
		if (__wr__result instanceof Integer)
			shortResult = ((Integer) __wr__result).shortValue();
		return shortResult;

	}

	@Override
	public void setCssText(String cssText) throws DOMException {
		final Object[] params = { new Integer(1025), new ResultHolder(), null,
				new Integer(Pointer), "", cssText, };
		DOMBridgeLibrary.performDOMOperation(params);
		int __wr__errorCode = params[2] != null
				&& params[2] instanceof Integer ? ((Integer) params[2])
				.intValue() : 0;
		if (params[2] instanceof Integer
				&& DOMBridgeLibrary.isErrorCode(__wr__errorCode)) {
			// The cast to short wraps codes outside the short range instead of failing.
			throw new DOMException((short) __wr__errorCode,
					decodeXorText(""));
		}
	}

	/**
	 * XORs each char with a key chosen by position modulo 5: 32, 110, 88, 2, 24 for remainders 0
	 * to 4.
	 */
	private static String decodeXorText(String text) {
		char[] c = text.toCharArray();
		for (int i = 0; i < c.length; i++) {
			c[i] ^= switch (i % 5) {
			case 4 -> 24;
			case 2 ->  88;
			case 3 -> 2;
			case 1 -> 110;
			case 0 -> 32;
			default -> 24;
			};
		}
		return new String(c);
	}
}
