/*
 * Stack of ManagedLayers above a fixed base Layer. Pushes add at the tail of a LinkedList, and
 * popCache removes the tail and returns its cached fill. peekLayer falls back to the base when
 * nothing has been pushed. Null base or pushed layers are rejected.
 */
package com.melralix.server.draw.layer;

import com.melralix.server.draw.fill.Fill;
import com.melralix.server.support.Preconditions;

import java.util.LinkedList;

public class LayerStack {

    private final Layer base;
    private final LinkedList stack;

    public LayerStack(Layer base) {
        stack = new LinkedList();

        Preconditions.requireNonNull(base, decode(""));
        this.base = base;
    }

    public void push(ManagedLayer l) {
        Preconditions.requireNonNull(l, decode(""));
        stack.addLast(l);
    }

    /**
     * Checks for emptiness before calling popLayer, which checks again. Either way an empty stack
     * throws IllegalStateException instead of returning null.
     */
    public Fill popCache() {
        if (stack.isEmpty()) {
            throw new IllegalStateException(decode(""));
        } else {
            return popLayer().getCache();
        }
    }

    private ManagedLayer popLayer() {
        if (stack.isEmpty()) {
            throw new IllegalStateException(decode(""));
        } else {
            return (ManagedLayer) stack.removeLast();
        }
    }

    /**
     * Never throws. An empty stack yields the base, so callers always get a layer to draw on.
     */
    public Layer peekLayer() {
        if (stack.isEmpty()) {
            return base;
        } else {
            return (Layer) stack.getLast();
        }
    }
    
    /**
     * Five-key repeating character XOR, with the keys 6, 125, 34, 84 and 15.
     */
    private static String decode(String s){
		final char[] ac = s.toCharArray();
	    
	    int i = 0;
		for(char c0 : ac)
	     {
	         int j;
	         switch(i % 5){
	         	case 0: j =  6; break;
	         	case 1: j =125; break;
	         	case 2: j = 34; break;
	         	case 3: j = 84; break;
	         	default:j = 15; break;
	         } ac[i] = (char) (c0 ^ j);
	         i++;
	     }
		 return new String(ac); 
	}    	
}
