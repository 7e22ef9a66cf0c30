/*
 * Answers ViewCSS.getComputedStyle for a native view by passing the element's Pointer and the
 * pseudo-element string to DOMBridgeLibrary.performDOMOperation.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.Element;
import org.w3c.dom.css.CSSStyleDeclaration;
import org.w3c.dom.css.ViewCSS;

public class MozillaDOMViewCSS extends MozillaDOMAbstractView implements ViewCSS
{
	MozillaDOMViewCSS(int p, int requestId)
	{
		super(p, requestId);
	}

	@Override
	public CSSStyleDeclaration getComputedStyle(Element element, String pseudoElement)
	{
		// Only a MozillaDOMElement contributes its Pointer; null or an Element from another
		// implementation is sent as 0, and pseudoElement travels unchanged in slot 6.
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {
			new Integer(1083), new ResultHolder(), null, new Integer(Pointer), xorDecodeViewCSS(""), element == null ? new Integer(0) : element instanceof MozillaDOMElement ? new Integer(((MozillaDOMNode)element).Pointer) : new Integer(0), pseudoElement
		});
		// Any result that is not a CSSStyleDeclaration, including null, yields null.
		if(!(result instanceof CSSStyleDeclaration))
			return null;
		return (CSSStyleDeclaration)result;
	}

    /**
     * XORs each character with one of five keys chosen by index % 5.
     */
    private static String xorDecodeViewCSS(String encoded) {
        char[] chars = encoded.toCharArray();
        int key;
        for(int i = 0, len = chars.length; i < len; i++) {
            switch(i % 5) {
                case 0:
                    key = 107;
                    break;
                case 1:
                    key = 95;
                    break;
                case 2:
                    key = 13;
                    break;
                case 3:
                    key = 110;
                    break;
                default:
                    key = 36;
                    break;
            }
            chars[i] ^= key;
        }
        return new String(chars);
    }
}
