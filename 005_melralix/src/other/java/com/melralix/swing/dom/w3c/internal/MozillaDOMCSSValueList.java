/*
 * Adds list access to MozillaDOMCSSValue. getLength and item each send one bridge request, and
 * item appends its index as an extra argument after the common request head.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.css.CSSValue;
import org.w3c.dom.css.CSSValueList;

/**
 * CSS value list backed by the native Mozilla DOM bridge.
 */
public class MozillaDOMCSSValueList extends MozillaDOMCSSValue implements CSSValueList {

	public MozillaDOMCSSValueList(int inPointer, int inPointerType) {
		super(inPointer, inPointerType);
	}

	public int getLength() {

		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(1079), new ResultHolder(), null,
                                                    new Integer(Pointer), "" });

        // A non-Integer result gives 0, so a failed request looks the same as an empty list.
        if(result instanceof Integer)
        return ((Integer)result).intValue();
        else return 0;
	}

	public CSSValue item(int index) {

		// The index is not range-checked here and goes to the bridge as is; any result other than
		// a CSSValue, including null, is returned as null.
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(1080), new ResultHolder(), null,
                                                    new Integer(Pointer), "", new Integer(index) });

        if(result instanceof CSSValue)
        return (CSSValue)result;
        else return null;
	}
}
