/*
 * Wraps a native text node and implements splitText by passing an argument array to
 * DOMBridgeLibrary.performDOMOperation, then reading an error code back out of that same array and
 * turning it into a DOMException. The constructor only forwards its pointer and id to
 * MozillaDOMCharacterData.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.Text;

public class MozillaDomText extends MozillaDOMCharacterData implements Text {

    MozillaDomText(int pointer, int id) {
        super(pointer, id);
    }

    public Text splitText(int offset) throws DOMException {
        ResultHolder holder = new ResultHolder();

        // The node's own handle goes into slot 3, so the bridge knows which node to split.
        Integer id = new Integer(Pointer);
        // operation 64 splits the text node; slot 2 receives an error code, if any
        Object[] args = new Object[] {new Integer(64), holder, null, id, "", new Integer(offset)};
        Object result = DOMBridgeLibrary.performDOMOperation(args);
        // The error comes back through the array, not the return value, so the bridge must write
        // slot 2 in place.
        Object errorValue = args[2];
        if(errorValue != null && errorValue instanceof Integer) {
            int error = (Integer)errorValue;
            if(DOMBridgeLibrary.isError(error)==true) {
            	throw new DOMException((short)error, unscramble(""));
            }
        }

        // Any result that is not a Text, including null, gives null rather than an exception.
        if(!(result instanceof Text)) return null;
    	return (Text)result;
    }

    /**
     * Unscrambles the passed in value.
     *
     * @param value The value to unscramble.
     * @return The unscrambled value.
     */
    private static String unscramble(String value) {
        char caValue[] = value.toCharArray();
        for(int i=0, j = caValue.length; i < j; i++) {
            // The XOR key depends on the index modulo 5, so index 7 (7 % 5 = 2) uses the same key
            // as indexes 1 and 3.
            switch(i % 5) {
                case 0:
                    caValue[i] = (char)(caValue[i] ^ 0x31);
                    break;
                case 2:
                case 1:
                case 3:
                    caValue[i] = (char)(caValue[i] ^ 0x7c);
                    break;
                default:
                    caValue[i] = (char)(caValue[i] ^ 0x2e);
            }
        }
        return new String(caValue);
    }

}
