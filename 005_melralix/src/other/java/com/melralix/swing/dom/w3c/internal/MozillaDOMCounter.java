/*
 * Exposes a native CSS counter through Counter with three read-only queries. Each query is one
 * bridge request that differs only in its leading integer, and any result that is not a String
 * comes back as null. No error slot is read, so a failure shows up only as null.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.css.Counter;

/**
 * CSS counter backed by the native Mozilla DOM bridge.
 */
public class MozillaDOMCounter extends MozillaDOMWRSupports implements Counter {

	/**
	 * Package-private, so instances come only from this package, and both values go to
	 * MozillaDOMWRSupports.
	 */
	MozillaDOMCounter(int inPointer, int inPointerType) {
		super(inPointer, inPointerType);
	}

	public String getIdentifier() {

		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(776), new ResultHolder(), null,
                                                    new Integer(Pointer), "" });

        if(result instanceof String)
        return (String)result;
        else return null;
	}

	public String getListStyle() {

		// Same pattern as getIdentifier, with a different leading integer.
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(777), new ResultHolder(), null,
                                                    new Integer(Pointer), "" });

        if(result instanceof String)
        return (String)result;
        else return null;
	}

	public String getSeparator() {

		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(778), new ResultHolder(), null,
                                                    new Integer(Pointer), "" });

        if(result instanceof String)
        return (String)result;
        else return null;
	}
}
