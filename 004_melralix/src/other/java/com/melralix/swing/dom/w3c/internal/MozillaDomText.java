/*
 * Implements Text.splitText by sending the offset to the native bridge. An error code left in the
 * request's result slot becomes a DOMException; otherwise the reply is returned if it is a Text
 * node.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.Text;

public class MozillaDomText extends MozillaDOMCharacterData implements Text {
    MozillaDomText(int pointer, int hashCode)
    {
        super(pointer, hashCode);
    }

    public Text splitText(int offset) 
        throws DOMException
    {
        // Request layout: operation code, result holder, result slot, target pointer, string argument, offset
        Object[] results = new Object[6];
        results[0] = new Integer(64);
        results[1] = new ResultHolder();
        results[2] = null;
        results[3] = new Integer(this.Pointer);
        results[4] = "";
        results[5] = new Integer(offset);
        Object o = DOMBridgeLibrary.performDOMOperation(results);
        // The result slot is checked before the reply. An error code therefore throws even when an
        // object also came back, and a null or non-Integer slot counts as success.
        if (results[2] instanceof Integer) 
        {
            int code = ((Integer)results[2]).intValue();
            if(DOMBridgeLibrary.isErrorCode(code))
            {
                // The code is narrowed to short because the DOMException constructor takes a
                // short.
                throw new DOMException((short)code,decodeString(""));
            }
        }
        Text O=null;
        if(o instanceof Text)
        {
            O=(Text)o;
        }

        // Returns null when the reply is not a Text.
        return O;
    }
    
    /**
     * The five-key XOR cycle again, with keys of its own; index 5 wraps back to key 117.
     */
    private static String decodeString(final String obfuscated) {
        char[] ca = obfuscated.toCharArray();
        int length = ca.length;
        for(int i=0;i<length;i++){
        	char ch = ca[i];
        	int key = 0;
        	switch(i%5){
        		case 0: key = 117; break;
        		case 1: key = 19; break;
        		case 2: key = 83; break;
        		case 3: key = 64; break;
        		default: key = 79; break;
        	}
        	int decoded = ch^key;
        	ca[i] = (char) decoded;
        }
        return new String(ca);
    }
}
