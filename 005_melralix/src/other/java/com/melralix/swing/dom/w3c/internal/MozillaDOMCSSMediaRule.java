/*
 * Implements the CSS media-rule interface by forwarding each call to
 * DOMBridgeLibrary.performDOMOperation. Each call passes an Object array holding an operation
 * number, a fresh ResultHolder, an empty slot 2, this object's Pointer and the call's arguments.
 * Reads return the bridge result only when it has the expected type, otherwise null. The two rule
 * mutators inspect slot 2 afterwards and throw a DOMException when DOMBridgeLibrary.isErrorCode
 * accepts the Integer found there.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.css.CSSMediaRule;
import org.w3c.dom.css.CSSRuleList;
import org.w3c.dom.stylesheets.MediaList;

public class MozillaDOMCSSMediaRule extends MozillaDOMCSSRule implements
		CSSMediaRule {

	public MozillaDOMCSSMediaRule(int Pointer, int handle) {
		super(Pointer, handle);
	}

	@Override
	public void deleteRule(int index) throws DOMException {
		// Slot 2 starts null, so an Integer found there afterwards was written by the bridge call;
		// index follows the string at slot 4.
		final Object[] params = { new Integer(1064), new ResultHolder(), null,
				new Integer(Pointer), decodeXorText2(""), new Integer(index), };
		DOMBridgeLibrary.performDOMOperation(params);
		int __wr__errorCode = params[2] != null
				&& params[2] instanceof Integer ? ((Integer) params[2])
				.intValue() : 0;
		if (params[2] instanceof Integer
				&& DOMBridgeLibrary.isErrorCode(__wr__errorCode)) {
			// The code is narrowed to short, so 32768 would wrap to -32768.
			throw new DOMException((short) __wr__errorCode,
					decodeXorText2(""));
		}
	}

	@Override
	public CSSRuleList getCssRules() {
		final Object[] params = { new Integer(1062), new ResultHolder(), null,
				new Integer(Pointer), "" };
		Object __wr__result = DOMBridgeLibrary.performDOMOperation(params);
		if (__wr__result instanceof CSSRuleList)
			return (CSSRuleList) __wr__result;
		return null;
	}

	@Override
	public MediaList getMedia() {
		final Object[] params = { new Integer(1061), new ResultHolder(), null,
				new Integer(Pointer), "" };
		Object __wr__result = DOMBridgeLibrary.performDOMOperation(params);
		if (__wr__result instanceof MediaList)
			return (MediaList) __wr__result;
		return null;
	}

	@Override
	public int insertRule(String rule, int index) throws DOMException {
		final Object[] params = { new Integer(1063), new ResultHolder(), null,
				new Integer(Pointer), decodeXorText2(""), rule,
				new Integer(index), };
		Object __wr__result = DOMBridgeLibrary.performDOMOperation(params);
		// A non-Integer result leaves the index at 0, but an error found below still wins by
		// throwing.
		int intResult = 0;
		if (__wr__result instanceof Integer)
			intResult = (Integer) __wr__result;
		int __wr__errorCode = params[2] != null
				&& params[2] instanceof Integer ? ((Integer) params[2])
				.intValue() : 0;
		if (params[2] instanceof Integer
				&& DOMBridgeLibrary.isErrorCode(__wr__errorCode)) {
			throw new DOMException((short) __wr__errorCode,
					decodeXorText2(""));
		}
		return intResult;
	}


	/**
	 * XORs each char with a key chosen by position modulo 5: 35, 31, 65, 120, 93 for remainders 0
	 * to 4.
	 */
	private static String decodeXorText2(String text) {
		char[] c = text.toCharArray();
		for (int i = 0; i < c.length; i++) {
			c[i] ^= switch (i % 5) {
			case 2 -> 65;
			case 3 ->  120;
			case 1 -> 31;
			case 0 -> 35;
			default -> 93;
			};
		}
		return new String(c);
	}

}
