/*
 * Exposes a native style sheet as CSSStyleSheet, with bridge requests to list its rules, read its
 * owner rule, and insert or delete rules. insertRule reads both the returned value and the error
 * slot at index 2, deleteRule reads only the error slot, and the two getters return null for a
 * result of the wrong type.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.css.CSSRule;
import org.w3c.dom.css.CSSRuleList;
import org.w3c.dom.css.CSSStyleSheet;

/**
 * CSS style sheet backed by the native Mozilla DOM bridge.
 */
public class MozillaDOMCSSStyleSheet extends MozillaDOMStyleSheet implements CSSStyleSheet {

	/**
	 * Both values pass unchanged to MozillaDOMStyleSheet.
	 */
	public MozillaDOMCSSStyleSheet(int inPointer, int inPointerType) {
		super(inPointer, inPointerType);
	}

	public CSSRuleList getCssRules() {

		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(1052), new ResultHolder(), null,
                                                    new Integer(Pointer), "" });

        if(result instanceof CSSRuleList)
        return (CSSRuleList)result;
        else return null;
	}

	public int insertRule(String inRule, int inIndex) throws DOMException {

		// The rule text comes before the index in the array, following the parameter order.
		Object result[] = new Object[] { new Integer(1053), new ResultHolder(), null,
                                                    new Integer(Pointer), decodeString(""),
							inRule, new Integer(inIndex) };


		Object value = DOMBridgeLibrary.performDOMOperation(result);
		// This defaults to 0 when the bridge returns a non-Integer, so 0 is returned both for a
		// real first position and for a missing value.
		int ruleIndex = 0;
		if(value instanceof Integer)
			ruleIndex = ((Integer)value).intValue();

		// A null or non-Integer error slot returns the index unchanged, and only an Integer that
		// isErrorCode accepts throws. For example, a returned 3 with a slot that is not an error
		// code gives 3.
		if(result[2] != null) {

	       	if(!(result[2] instanceof Integer))
	        	return ruleIndex;

	        int errorCode = ((Integer)result[2]).intValue();
	        if(DOMBridgeLibrary.isErrorCode(errorCode))
	        	throw new DOMException((short)errorCode, decodeString(""));

	        return ruleIndex;
		}

		return ruleIndex;
	}

	public void deleteRule(int inIndex) throws DOMException {

       Object result[] = new Object[] { new Integer(1054), new ResultHolder(), null,
       new Integer(Pointer), "",
       new Integer(inIndex)
     };

        DOMBridgeLibrary.performDOMOperation(result);

        // Only an Integer error slot that isErrorCode accepts throws; otherwise the deletion is
        // treated as done.
        if(result[2] != null && result[2] instanceof Integer) {
    int errorCode = ((Integer)result[2]).intValue();
    if(DOMBridgeLibrary.isErrorCode(errorCode))
        throw new DOMException((short)errorCode,decodeString(""));
        }
	}

	public CSSRule getOwnerRule() {

		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(1051), new ResultHolder(), null,
                                                    new Integer(Pointer), "" });

        if(result instanceof CSSRule)
        return (CSSRule)result;
        else return null;
	}

	// XOR-decodes a string with a five-value repeating key.
	private static String decodeString(String strVal) {
		char tc[] = strVal.toCharArray();
		int stringLength = tc.length;
		for(int i = 0; i<stringLength; i++) {
			char origChar = tc[i];
			char xchar;
			// The key position cycles: at i = 5, 5 % 5 is 0, so the character is XORed with 80.
			switch (i % 5) {
				case 0: xchar = 80; break;
				case 1: xchar = 45; break;
				case 2: xchar = 97; break;
				case 3: xchar = 52; break;
				default: xchar = 58; break;
			}
			tc[i] = (char)(origChar^xchar);
		}
		return new String(tc);
	}
}
