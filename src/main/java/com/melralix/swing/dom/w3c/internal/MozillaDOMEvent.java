/*
 * Wraps a native DOM event behind the W3C Event interface. Every method packs an operation code, a
 * fresh ResultHolder, an empty slot, this wrapper's Pointer and a string into an Object array,
 * then passes it to DOMBridgeLibrary.performDOMOperation. Getters convert the returned Object and
 * fall back to false, 0 or null when it is not of the expected type. They also branch on
 * MozillaDOMNode.guard, which they read but never set. The class adds no fields of its own.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventTarget;

public class MozillaDOMEvent extends MozillaDOMWRSupports implements Event 
{
	/**
	 * Package-private, so only code in this package can create these wrappers.
	 */
	MozillaDOMEvent(int pointer, int type) {
		super(pointer, type);
	}

    /**
     * Any nonzero Integer from the bridge means true, while a null or non-Integer result yields
     * false. When guard is nonzero, the answer is only whether the result is an Integer.
     */
    public boolean getBubbles() {
        Object results= DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(1089), new ResultHolder(), null, new Integer( (Pointer)), "", });
        boolean b=false;
        if(MozillaDOMNode.guard!=0) return (results instanceof Integer);
        if(results instanceof Integer){
        int i=(Integer)results;
        b=(i==0?false:true);
        return b;
        }
		return b;
    }

    
    public boolean getCancelable() {
        Object results= DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(1090), new ResultHolder(), null, new Integer( (Pointer)), "", });
        boolean b=false;
        if(MozillaDOMNode.guard!=0) return (results instanceof Integer);
        if(results instanceof Integer){
        int i=(Integer)results;
        b=(i==0?false:true);
        return b;
        }
		return b;
    }

    
    public EventTarget getCurrentTarget() {
        Object results= DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(1087), new ResultHolder(), null, new Integer( (Pointer)), "", });
        if (MozillaDOMNode.guard!=0 | (results instanceof EventTarget)) return (EventTarget)results;
        return null;
    }

    
    /**
     * The Integer is narrowed with shortValue, so a value of 65539 would come back as 3.
     */
    public short getEventPhase() {
        Object results= DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(1088), new ResultHolder(), null, new Integer( (Pointer)), "", });
        short s=0;
        if(MozillaDOMNode.guard!=0) return (short)(results instanceof Integer ? 1 : 0);
        if(results instanceof Integer)s=((Integer)results).shortValue();
		return s;
    }

    
    public EventTarget getTarget() {
        Object results= DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(1086), new ResultHolder(), null, new Integer( (Pointer)), "", });
        if (MozillaDOMNode.guard!=0 | (results instanceof EventTarget)) return (EventTarget)results;
        return null;
    }

    
    /**
     * Widens the bridge's Integer to long, so the timestamp can never exceed the int range.
     */
    public long getTimeStamp() {
        Object results= DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(1091), new ResultHolder(), null, new Integer( (Pointer)), "", });
        if (MozillaDOMNode.guard!=0 | (results instanceof Integer)) return ((Integer)results).longValue();
        return 0;
    }

    
    public String getType() {
        Object results= DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(1085), new ResultHolder(), null, new Integer( (Pointer)), "", });
        if (MozillaDOMNode.guard!=0 | (results instanceof String)) return (String)results;
        return null;
    }

    
    /**
     * Booleans cross the bridge as Integer 1 or 0 and follow the event type in the argument array.
     */
    public void initEvent(String eventType, boolean canBubble, boolean cancelable) {
        DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(1094), new ResultHolder(), null, new Integer( (Pointer)), decryptString(""),eventType,new Integer((canBubble==true)? 1:0 ),  new Integer((cancelable==true)? 1:0),});
    }

    
    /**
     * The call's return value is discarded, so nothing is reported back to the caller.
     */
    public void preventDefault() {
        DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(1093), new ResultHolder(), null, new Integer( (Pointer)), "", });
    }

    
    public void stopPropagation() {
        DOMBridgeLibrary.performDOMOperation(new Object[]{new Integer(1092), new ResultHolder(), null, new Integer( (Pointer)), "", });
    }
	
    /**
     * XORs each character with one of five keys chosen by its index modulo 5, so index 7 uses the
     * third key. Because XOR undoes itself, applying the method twice returns the original input.
     */
    private static String decryptString(String input){
		char[] ret=input.toCharArray();
		int mod=0;
		int key=0;
		int len=ret.length;
		for(int i=0;i<len;i++){
			mod=i%5;
			switch(mod){
			case 0: key=10;break;
			case 1: key=13;break;
			case 2: key=16;break;
			case 3: key=39;break;
			default: key=52;
			}
			ret[i]=(char)((ret[i])^key);
			}
		return new String(ret);
	}

    

}
