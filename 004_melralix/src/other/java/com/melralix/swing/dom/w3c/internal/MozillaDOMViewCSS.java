/*
 * Implements ViewCSS.getComputedStyle by sending the element's native pointer and the
 * pseudo-element to the native bridge, using the same Object-array request as the other wrappers
 * here. The reply is accepted only when it is a CSSStyleDeclaration.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.Element;
import org.w3c.dom.css.CSSStyleDeclaration;
import org.w3c.dom.css.ViewCSS;

public class MozillaDOMViewCSS extends MozillaDOMAbstractView implements ViewCSS {

    MozillaDOMViewCSS(int ptr, int hashCode)
    {
        super(ptr, hashCode);
    }

    public CSSStyleDeclaration getComputedStyle(Element elt, String pseudoElt)
    {
        // An element that is null or not a MozillaDOMElement is sent as pointer 0.
        int eltPointer=0;
        if(elt!=null)
        {
            if(elt instanceof MozillaDOMElement)
            {
                eltPointer=((MozillaDOMNode)elt).Pointer;
            }
        }
        
        // Request layout: operation code, result holder, result slot, target pointer, string argument, element pointer, pseudo-element
        Object[] results = new Object[7];
        results[0] = new Integer(1083);
        results[1] = new ResultHolder();
        results[2] = null;
        results[3] = new Integer(this.Pointer);
        results[4] = decodeString("");
        results[5] = new Integer(eltPointer);
        // pseudoElt is passed through exactly as given, including null.
        results[6] = pseudoElt;
        // Any reply that is not a CSSStyleDeclaration, including null, makes the method return
        // null.
        Object o = DOMBridgeLibrary.performDOMOperation(results);
        CSSStyleDeclaration O=null;
        if(o instanceof CSSStyleDeclaration)
        {
            O=(CSSStyleDeclaration)o;
        }        

        return O;
    }
    
    /**
     * Uses the same five-key XOR cycle as the other wrappers, with this class's own keys; index 3,
     * for example, uses key 66.
     */
    private static String decodeString(final String obfuscated) {
        char[] ca = obfuscated.toCharArray();
        int length = ca.length;
        for(int i=0;i<length;i++){
        	char ch = ca[i];
        	int key = 0;
        	switch(i%5){
        		case 0: key = 74; break;
        		case 1: key = 51; break;
        		case 2: key = 29; break;
        		case 3: key = 66; break;
        		default: key = 36; break;
        	}
        	int decoded = ch^key;
        	ca[i] = (char) decoded;
        }
        return new String(ca);
    }
}
