/*
 * Adds computed-style lookup to the abstract view wrapper: getComputedStyle sends the element's
 * bridge handle and the pseudo-element string to DOMBridgeLibrary and returns the reply when it is
 * a CSSStyleDeclaration.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.Element;
import org.w3c.dom.css.CSSStyleDeclaration;
import org.w3c.dom.css.ViewCSS;

public class MozillaDOMViewCSS extends MozillaDOMAbstractView
    implements ViewCSS
{

	MozillaDOMViewCSS(int ptr, int obj) {
		super(ptr, obj);
	}

	public CSSStyleDeclaration getComputedStyle(Element elt, String pseudoElt) {
		boolean flowFlag = MozillaDOMWRSupports.enabled;
		Object params[] = new Object[7];
		params[0] = new Integer(1083);
		params[1] = new ResultHolder();
		params[2] = null;
		params[3] = new Integer(Pointer);
		params[4] = convertChars("");
		// An element that is not a MozillaDOMElement, or null, is sent as handle 0; pseudoElt goes
		// into slot 6 as given.
		int argRef = 0;
		if (!flowFlag) {
			if (elt instanceof MozillaDOMElement) {
				argRef = ((MozillaDOMNode) elt).Pointer;
			}
			params[5] = new Integer(argRef);
			params[6] = pseudoElt;
		}
		CSSStyleDeclaration cssstyledeclaration = null;
		Object result = DOMBridgeLibrary.performDOMOperation(params);
		// With the flag false, a reply of any other type yields null.
		if (!flowFlag) {
			if (!(result instanceof CSSStyleDeclaration))
				return cssstyledeclaration;
		}
		cssstyledeclaration = (CSSStyleDeclaration) result;
		return cssstyledeclaration;
	}

    /**
     * Same index-modulo-5 XOR routine as the other classes, with this class's key table; index 2
     * uses key 77.
     */
    private static String convertChars(String val) {
    	char ac[] = val.toCharArray();
    	int i = ac.length;
    	for (int j = 0; j < i; j++) {
    		int key;
			switch (j % 5) {
			case 0:
				key = 16;
				break;

			case 1:
				key = 64;
				break;

			case 2:
				key = 77;
				break;

			case 3:
				key = 112;
				break;

			default:
				key = 114;
				break;
			}

    		ac[j] = (char) (ac[j] ^ key);
    	}

		return new String(ac);
	}
}
