/*
 * Wraps a native style-rule handle so that W3C CSSStyleRule calls become bridge requests. Each
 * method builds an Object array with a leading integer that picks the request, a fresh
 * ResultHolder, an error slot at index 2 left null, the inherited Pointer and a string, then any
 * argument, and passes it to DOMBridgeLibrary.performDOMOperation. The getters keep the returned
 * value only if it has the expected type and return null otherwise. The setter reads the error
 * slot back after the call.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.css.CSSStyleDeclaration;
import org.w3c.dom.css.CSSStyleRule;

/**
 * CSS style rule backed by the native Mozilla DOM bridge.
 */
public class MozillaDOMCSSStyleRule extends MozillaDOMCSSRule implements CSSStyleRule {

    /**
     * Both values go unchanged to MozillaDOMCSSRule, and this class adds no state of its own.
     */
    public MozillaDOMCSSStyleRule(int inPointer, int inPointerType) {
        super(inPointer, inPointerType);
    }

    public String getSelectorText() {

        Object result = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(1076), new ResultHolder(), null,
                                                    new Integer(Pointer), "" });

        if(result instanceof String)
        return (String)result;
        else return null;
    }

    public void setSelectorText(String selectorText) throws org.w3c.dom.DOMException {

       Object result[] = new Object[] { new Integer(1077), new ResultHolder(), null,
       new Integer(Pointer), "",
       selectorText
     };

        DOMBridgeLibrary.performDOMOperation(result);

        // The bridge may leave an Integer in slot 2, and only a code that isErrorCode accepts
        // becomes a DOMException, narrowed to short; any other value in that slot lets the call
        // return normally.
        if(result[2] != null && result[2] instanceof Integer) {
    int errorCode = ((Integer)result[2]).intValue();
    if(DOMBridgeLibrary.isErrorCode(errorCode))
        throw new DOMException((short)errorCode,decodeString(""));
        }
    }

    public CSSStyleDeclaration getStyle() {

        Object result = DOMBridgeLibrary.performDOMOperation(new Object[] { new Integer(1078), new ResultHolder(), null,
                                                    new Integer(Pointer), "" });

        if(result instanceof CSSStyleDeclaration)
        return (CSSStyleDeclaration)result;
        else return null;
    }

    // XOR-decodes a string with a five-value repeating key.
    private static String decodeString(String strVal) {
        // XOR is its own inverse, so applying the same key twice returns the input, and the length
        // never changes.
        char tc[] = strVal.toCharArray();
        int stringLength = tc.length;
        for(int i = 0; i<stringLength; i++) {
            char origChar = tc[i];
            char xchar;
            // The key slot comes from the position: for i = 7, 7 % 5 is 2, so that character is
            // XORed with 127.
            switch (i % 5) {
                case 0: xchar = 75; break;
                case 1: xchar = 14; break;
                case 2: xchar = 127; break;
                case 3: xchar = 65; break;
                default: xchar = 127; break;
            }
            tc[i] = (char)(origChar^xchar);
        }
        return new String(tc);
    }
}
