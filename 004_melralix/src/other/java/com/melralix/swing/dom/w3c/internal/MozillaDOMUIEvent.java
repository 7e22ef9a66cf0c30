/*
 * Implements the W3C UIEvent interface over a native event identified by the inherited Pointer.
 * Each method builds an Object array holding an operation code, a fresh ResultHolder, an empty
 * result slot, this wrapper's Pointer and a string argument, then passes it to
 * DOMBridgeLibrary.performDOMOperation. The reply is checked by type, and a reply of any other
 * type becomes a default value.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.events.UIEvent;
import org.w3c.dom.views.AbstractView;

public class MozillaDOMUIEvent extends MozillaDOMEvent implements UIEvent {
  
    MozillaDOMUIEvent(int pointer, int hashCode)
    {
        super(pointer, hashCode);
    }

    /**
     * Returns 0 whenever the reply is not an Integer, including null, so a real detail of 0 cannot
     * be told apart from a missing reply.
     */
    public int getDetail()
    {
        // Request layout: operation code, result holder, result slot, target pointer, string argument
        Object[] results = new Object[5];
        results[0] = new Integer(1100);
        results[1] = new ResultHolder();
        results[2] = null;
        results[3] = new Integer(this.Pointer);
        results[4] = "";
        Object o = DOMBridgeLibrary.performDOMOperation(results);
        int b=0;
        if(o instanceof Integer)
        {
            b=((Integer)o).intValue();
        }
        return b;
    }

    public AbstractView getView()
    {
        Object[] results = new Object[5];
        results[0] = new Integer(1099);
        results[1] = new ResultHolder();
        results[2] = null;
        results[3] = new Integer(this.Pointer);
        results[4] = "";
        Object o = DOMBridgeLibrary.performDOMOperation(results);
        AbstractView O=null;
        // A reply that does not implement AbstractView yields null rather than a
        // ClassCastException.
        if(o instanceof AbstractView)
        {
            O=(AbstractView)o;
        }        

        return O;
    }

    public void initUIEvent(String typeArg, boolean canBubbleArg, boolean cancelableArg, AbstractView viewArg, int detailArg)
    {
        // The request carries the view as an Integer pointer, so a view that is null or not a
        // MozillaDOMAbstractView is sent as 0.
        int viewArgN = 0;
        if (viewArg != null)
        {
            if (viewArg instanceof MozillaDOMAbstractView) {
                MozillaDOMAbstractView my_n = (MozillaDOMAbstractView) viewArg;
                viewArgN = my_n.Pointer;
            } else {
                viewArgN = 0;
            }
        }

        // Slots 5 to 9 follow the common five-slot prefix and hold the arguments in the
        // interface's parameter order.
        Object[] results = new Object[10];
        results[0] = new Integer(1101);
        results[1] = new ResultHolder();
        results[2] = null;
        results[3] = new Integer(this.Pointer);
        results[4] = decodeString("");
        results[5] = typeArg;
        // Booleans travel as 1 or 0, so canBubbleArg true and cancelableArg false put 1 in slot 6
        // and 0 in slot 7.
        results[6] = new Integer(canBubbleArg ? 1 : 0);
        results[7] = new Integer(cancelableArg ? 1 : 0);
        results[8] = new Integer(viewArgN);
        results[9] = new Integer(detailArg);
        // Nothing is read back after this call, neither the return value nor the result slot.
        DOMBridgeLibrary.performDOMOperation(results);
    }
    
    /**
     * XORs each character with a key chosen by its index modulo 5 and returns a new string. For
     * example, index 7 gives 7 % 5 = 2 and key 92. Running it twice with the same keys returns the
     * input.
     */
    private static String decodeString(final String obfuscated) {
        char[] ca = obfuscated.toCharArray();
        int length = ca.length;
        for(int i=0;i<length;i++){
        	char ch = ca[i];
        	int key = 0;
        	switch(i%5){
        		case 0: key = 90; break;
        		case 1: key = 81; break;
        		case 2: key = 92; break;
        		case 3: key = 107; break;
        		default: key = 75; break;
        	}
        	int decoded = ch^key;
        	ca[i] = (char) decoded;
        }
        return new String(ca);
    }
    
}
