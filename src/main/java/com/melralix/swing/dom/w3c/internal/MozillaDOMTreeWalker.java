/*
 * Implements the W3C TreeWalker over a native walker identified by the Pointer inherited from
 * MozillaDOMWRSupports. Each method builds the common five-slot request (six for setCurrentNode),
 * passes it to DOMBridgeLibrary.performDOMOperation and filters the reply by type, so a null or
 * wrongly typed reply becomes null, false or 0. The wrapper keeps no position of its own. Under
 * the TreeWalker contract, the navigation methods move the current node held on the native side,
 * and getCurrentNode reads it back, so results depend on the order of earlier calls.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.TreeWalker;

public class MozillaDOMTreeWalker extends MozillaDOMWRSupports implements TreeWalker {
    
    MozillaDOMTreeWalker(int p, int h)
    {
        super(p, h);
    }
    
    /**
     * Reads the current node after whatever navigation calls came before; returns null when the
     * reply is not a Node.
     */
    public Node getCurrentNode()
    {
        // Request layout: operation code, result holder, result slot, target pointer, string argument
        Object[] results = new Object[5];
        results[0] = new Integer(733);
        results[1] = new ResultHolder();
        results[2] = null;
        results[3] = new Integer(this.Pointer);
        results[4] = "";
        Object o = DOMBridgeLibrary.performDOMOperation(results);
        Node O=null;

        if(o instanceof Node)
        {
            O=(Node)o;
        }
        
        return O;
    }

    /**
     * The flag arrives as an Integer: 0 means false and any other value means true, so 2 gives
     * true. A non-Integer reply gives false.
     */
    public boolean getExpandEntityReferences()
    {
        Object[] results = new Object[5];
        results[0] = new Integer(732);
        results[1] = new ResultHolder();
        results[2] = null;
        results[3] = new Integer(this.Pointer);
        results[4] = "";
        Object o = DOMBridgeLibrary.performDOMOperation(results);
        boolean b=false;

        if(o instanceof Integer)
        {
            if (((Integer)o).intValue() == 0) 
            {
                b = false;
            } 
            else 
            {
                b = true;
            }
        }
        
        return b;
    }

    /**
     * Returns null unless the reply implements NodeFilter.
     */
    public NodeFilter getFilter()
    {
        Object[] results = new Object[5];
        results[0] = new Integer(731);
        results[1] = new ResultHolder();
        results[2] = null;
        results[3] = new Integer(this.Pointer);
        results[4] = "";
        Object o = DOMBridgeLibrary.performDOMOperation(results);
        NodeFilter O=null;

        if(o instanceof NodeFilter)
        {
            O=(NodeFilter)o;
        }
        
        return O;
    }

    /**
     * Under the TreeWalker contract the root stays fixed for the walker's life, unlike the current
     * node.
     */
    public Node getRoot()
    {
        Object[] results = new Object[5];
        results[0] = new Integer(729);
        results[1] = new ResultHolder();
        results[2] = null;
        results[3] = new Integer(this.Pointer);
        results[4] = "";
        Object o = DOMBridgeLibrary.performDOMOperation(results);
        Node O=null;

        if(o instanceof Node)
        {
            O=(Node)o;
        }
        
        return O;
    }

    /**
     * The NodeFilter.SHOW_* bit mask comes back as an Integer. A missing or non-Integer reply
     * yields 0, the same as a mask that shows no node types.
     */
    public int getWhatToShow()
    {
        Object[] results = new Object[5];
        results[0] = new Integer(730);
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

    /**
     * Under the TreeWalker contract, null means no next node and leaves the current node
     * unchanged. Here null also covers a reply that is not a Node, so the two cases look alike.
     */
    public Node nextNode()
    {
        Object[] results = new Object[5];
        results[0] = new Integer(741);
        results[1] = new ResultHolder();
        results[2] = null;
        results[3] = new Integer(this.Pointer);
        results[4] = "";
        Object o = DOMBridgeLibrary.performDOMOperation(results);
    
        Node O=null;
        if(o instanceof Node)
        {
            O=(Node)o;
        }
        
        return O;
    }

    /**
     * The mirror of nextNode, moving backward; null comes back both at the start of the traversal
     * and for a non-Node reply.
     */
    public Node previousNode()
    {
        Object[] results = new Object[5];
        results[0] = new Integer(740);
        results[1] = new ResultHolder();
        results[2] = null;
        results[3] = new Integer(this.Pointer);
        results[4] = "";
        Object o = DOMBridgeLibrary.performDOMOperation(results);
        Node O=null;

        if(o instanceof Node)
        {
            O=(Node)o;
        }
        return O;
    }

    /**
     * Moves to the first visible child of the current node, or returns null and stays put if there
     * is none.
     */
    public Node firstChild()
    {
        Object[] results = new Object[5];
        results[0] = new Integer(736);
        results[1] = new ResultHolder();
        results[2] = null;
        results[3] = new Integer(this.Pointer);
        results[4] = "";
        Object o = DOMBridgeLibrary.performDOMOperation(results);
        Node O=null;

        if(o instanceof Node)
        {
            O=(Node)o;
        }
        return O;
    }

    /**
     * Same request as firstChild apart from the operation code, taking the last visible child
     * instead.
     */
    public Node lastChild()
    {
        Object[] results = new Object[5];
        results[0] = new Integer(737);
        results[1] = new ResultHolder();
        results[2] = null;
        results[3] = new Integer(this.Pointer);
        results[4] = "";
        Object o = DOMBridgeLibrary.performDOMOperation(results);
        Node O=null;
        if(o instanceof Node)
        {
            O=(Node)o;
        }        

        return O;
    }

    /**
     * The sibling moves change the current node only when they return a node.
     */
    public Node previousSibling()
    {
        Object[] results = new Object[5];
        results[0] = new Integer(738);
        results[1] = new ResultHolder();
        results[2] = null;
        results[3] = new Integer(this.Pointer);
        results[4] = "";
        Object o = DOMBridgeLibrary.performDOMOperation(results);
        Node O=null;
        if(o instanceof Node)
        {
            O=(Node)o;
        }        

        return O;
    }

    public Node nextSibling()
    {
        Object[] results = new Object[5];
        results[0] = new Integer(739);
        results[1] = new ResultHolder();
        results[2] = null;
        results[3] = new Integer(this.Pointer);
        results[4] = "";
        Object o = DOMBridgeLibrary.performDOMOperation(results);
        Node O=null;
        if(o instanceof Node)
        {
            O=(Node)o;
        }        

        return O;
    }

    /**
     * The walker does not move above getRoot(), so null here can mean the current node is the
     * root.
     */
    public Node parentNode()
    {
        Object[] results = new Object[5];
        results[0] = new Integer(735);
        results[1] = new ResultHolder();
        results[2] = null;
        results[3] = new Integer(this.Pointer);
        results[4] = "";
        Object o = DOMBridgeLibrary.performDOMOperation(results);
        Node O=null;
        if(o instanceof Node)
        {
            O=(Node)o;
        }        

        return O;
    }

    public void setCurrentNode(Node n)  throws DOMException
    {
        // A null node, or one that is not a MozillaDOMNode, goes out as pointer 0, and any
        // rejection can only come back through the result slot checked below.
        int PointerN=0;
        if(n!=null)
        {
            if (n instanceof MozillaDOMNode) 
            {
                MozillaDOMNode my_n = (MozillaDOMNode) n;
                PointerN = my_n.Pointer;
            } 
            else 
            {
                PointerN = 0;
            }
        } 

        Object[] results = new Object[6];
        results[0] = new Integer(734);
        results[1] = new ResultHolder();
        results[2] = null;
        results[3] = new Integer(this.Pointer);
        results[4] = "";
        results[5] = new Integer(PointerN);
        DOMBridgeLibrary.performDOMOperation(results);
        
        // The result slot carries an error code when the operation failed
        int val=0;
        // A missing or non-Integer result slot is taken as success, and the method returns without
        // throwing.
        if (results[2] == null) {
            return;
        } else if (!(results[2] instanceof Integer)) {
            return;
        } else {
            val = ((Integer) results[2]).intValue();
        }
        // Only values that isErrorCode accepts raise an exception; other Integer values are
        // ignored. The value is narrowed to short for the DOMException code.
        if (DOMBridgeLibrary.isErrorCode(val))
            throw new DOMException((short)val, decodeString(""));
        
    }

    /**
     * The five-key XOR cycle once more; indexes 2 and 3 share key 34.
     */
    private static String decodeString(final String obfuscated) {
        char[] ca = obfuscated.toCharArray();
        int length = ca.length;
        for(int i=0;i<length;i++){
        	char ch = ca[i];
        	int key = 0;
        	switch(i%5){
        		case 0: key = 85; break;
        		case 1: key = 81; break;
        		case 2: key = 34; break;
        		case 3: key = 34; break;
        		default: key = 45; break;
        	}
        	int decoded = ch^key;
        	ca[i] = (char) decoded;
        }
        return new String(ca);
    }
}
