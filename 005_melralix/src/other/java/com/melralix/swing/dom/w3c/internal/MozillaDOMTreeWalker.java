/*
 * Exposes a W3C TreeWalker whose state lives on the other side of DOMBridgeLibrary. Each method
 * builds an Object array holding an operation number, a ResultHolder, an error slot, this
 * wrapper's Pointer handle and a string, passes it to performDOMOperation, and converts what comes
 * back. Movers such as firstChild, nextNode and parentNode shift the bridge-side walker, so the
 * order of calls matters as with any TreeWalker, while getRoot, getFilter, getWhatToShow and
 * getExpandEntityReferences only read. The static MozillaDOMNode.flowFlag switches each method
 * between a type-checked path and a direct cast.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.TreeWalker;

public class MozillaDOMTreeWalker extends MozillaDOMWRSupports
    implements TreeWalker
{

    /**
     * Package-private, so only classes in this package create walkers; ptr becomes the bridge
     * handle sent with every call and obj the value hashCode returns.
     */
    MozillaDOMTreeWalker(int ptr, int obj)
    {
        super(ptr, obj);
    }

    public Node firstChild()
    {
        // Slot layout shared by every call here: 0 is the operation number, 1 the result holder, 2
        // the error slot, 3 this walker's handle and 4 a string argument; among the getters and
        // movers only the number in slot 0 differs.
        Object params[] = new Object[5];
        params[0] = new Integer(736);
        params[1] = new ResultHolder();
        params[2] = null;
        params[3] = new Integer(Pointer);
        params[4] = "";
        Node node = null;
        Object result = DOMBridgeLibrary.performDOMOperation(params);
        // With flowFlag false, a result that is not a Node, including null, gives null; with
        // flowFlag true the result is cast without that check.
        if (!MozillaDOMNode.flowFlag)
	        if (!(result instanceof Node))
	            return node;
        node = (Node)result;
        return node;
    }

    public Node getCurrentNode()
    {
        Object params[] = new Object[5];
        params[0] = new Integer(733);
        params[1] = new ResultHolder();
        params[2] = null;
        params[3] = new Integer(Pointer);
        params[4] = "";
        Node node = null;
        Object result = DOMBridgeLibrary.performDOMOperation(params);
        if (!MozillaDOMNode.flowFlag)
	        if (!(result instanceof Node))
	            return node;
        node = (Node)result;
        return node;
    }

    public boolean getExpandEntityReferences(){
		boolean flowFlag = MozillaDOMNode.flowFlag;
		Object params[] = new Object[5];
		params[0] = new Integer(732);
		params[1] = new ResultHolder();
		params[2] = null;
		params[3] = new Integer(Pointer);
		params[4] = "";
		boolean value = false;
		Object result = DOMBridgeLibrary.performDOMOperation(params);
		// flag2 first records whether the bridge answered with an Integer; with flowFlag false it
		// is then replaced by value, so a reply of 0 or a non-Integer yields false and a reply of
		// 1 yields true.
		boolean flag2 = result instanceof Integer;
		if (!flowFlag) {
			if (flag2) {
				value = ((Integer) result).intValue() != 0;
			}
			flag2 = value;
		}
		return flag2;
    }

    public NodeFilter getFilter()
    {
        Object params[] = new Object[5];
        params[0] = new Integer(731);
        params[1] = new ResultHolder();
        params[2] = null;
        params[3] = new Integer(Pointer);
        params[4] = "";
        NodeFilter nodefilter = null;
        Object result = DOMBridgeLibrary.performDOMOperation(params);
        if (!MozillaDOMNode.flowFlag)
	        if (!(result instanceof NodeFilter))
	            return nodefilter;
        nodefilter = (NodeFilter)result;
        return nodefilter;
    }

    public Node getRoot()
    {
        Object params[] = new Object[5];
        params[0] = new Integer(729);
        params[1] = new ResultHolder();
        params[2] = null;
        params[3] = new Integer(Pointer);
        params[4] = "";
        Node node = null;
        Object result = DOMBridgeLibrary.performDOMOperation(params);
        if (!MozillaDOMNode.flowFlag)
	        if (!(result instanceof Node))
	            return node;
        node = (Node)result;
        return node;
    }

    public int getWhatToShow()
    {
        Object params[] = new Object[5];
        params[0] = new Integer(730);
        params[1] = new ResultHolder();
        params[2] = null;
        params[3] = new Integer(Pointer);
        params[4] = "";
        int value = 0;
        Object result = DOMBridgeLibrary.performDOMOperation(params);
        // Same pattern, keeping the int: with the flag false, a non-Integer reply gives 0, the
        // same as an Integer 0, and an Integer 5 gives 5.
        int flag1 = result instanceof Integer ? 1 : 0;
        if (!MozillaDOMNode.flowFlag) {
	        if (flag1 != 0)
	            value = ((Integer)result).intValue();
	        flag1 = value;
        }
        return flag1;
    }

    public Node lastChild()
    {
        Object params[] = new Object[5];
        params[0] = new Integer(737);
        params[1] = new ResultHolder();
        params[2] = null;
        params[3] = new Integer(Pointer);
        params[4] = "";
        Node node = null;
        Object result = DOMBridgeLibrary.performDOMOperation(params);
        if (!MozillaDOMNode.flowFlag)
	        if (!(result instanceof Node))
	            return node;
        node = (Node)result;
        return node;
    }

    /**
     * The bridge decides the traversal order; this method only relays its answer, so a null return
     * covers both a null reply and, with the flag false, a reply of another type.
     */
    public Node nextNode()
    {
        Object params[] = new Object[5];
        params[0] = new Integer(741);
        params[1] = new ResultHolder();
        params[2] = null;
        params[3] = new Integer(Pointer);
        params[4] = "";
        Node node = null;
        Object result = DOMBridgeLibrary.performDOMOperation(params);
        if (!MozillaDOMNode.flowFlag)
	        if (!(result instanceof Node))
	            return node;
        node = (Node)result;
        return node;
    }

    public Node nextSibling()
    {
        Object params[] = new Object[5];
        params[0] = new Integer(739);
        params[1] = new ResultHolder();
        params[2] = null;
        params[3] = new Integer(Pointer);
        params[4] = "";
        Node node = null;
        Object result = DOMBridgeLibrary.performDOMOperation(params);
        if (!MozillaDOMNode.flowFlag)
	        if (!(result instanceof Node))
	            return node;
        node = (Node)result;
        return node;
    }

    public Node parentNode()
    {
        Object params[] = new Object[5];
        params[0] = new Integer(735);
        params[1] = new ResultHolder();
        params[2] = null;
        params[3] = new Integer(Pointer);
        params[4] = "";
        Node node = null;
        Object result = DOMBridgeLibrary.performDOMOperation(params);
        if (!MozillaDOMNode.flowFlag)
	        if (!(result instanceof Node))
	            return node;
        node = (Node)result;
        return node;
    }

    public Node previousNode()
    {
        Object params[] = new Object[5];
        params[0] = new Integer(740);
        params[1] = new ResultHolder();
        params[2] = null;
        params[3] = new Integer(Pointer);
        params[4] = "";
        Node node = null;
        Object result = DOMBridgeLibrary.performDOMOperation(params);
        if (!MozillaDOMNode.flowFlag)
	        if (!(result instanceof Node))
	            return node;
        node = (Node)result;
        return node;
    }

    public Node previousSibling()
    {
        Object params[] = new Object[5];
        params[0] = new Integer(738);
        params[1] = new ResultHolder();
        params[2] = null;
        params[3] = new Integer(Pointer);
        params[4] = "";
        Node node = null;
        Object result = DOMBridgeLibrary.performDOMOperation(params);
        if (!MozillaDOMNode.flowFlag)
	        if (!(result instanceof Node))
	            return node;
        node = (Node)result;
        return node;
    }

    public void setCurrentNode(Node val) throws DOMException{
		boolean flowFlag = MozillaDOMNode.flowFlag;
		// params[2] receives the error code reported by the bridge
		Object params[] = new Object[6];
		params[0] = new Integer(734);
		params[1] = new ResultHolder();
		params[2] = null;
		params[3] = new Integer(Pointer);
		params[4] = "";
		// nodeRef stays 0 unless val is a MozillaDOMNode, so a null or a Node from another
		// implementation reaches the bridge as handle 0.
		int nodeRef = 0;
		Object errorObj = val;
		if (!flowFlag) {
			if (val instanceof MozillaDOMNode)
				nodeRef = ((MozillaDOMNode) val).Pointer;
			params[5] = new Integer(nodeRef);
			DOMBridgeLibrary.performDOMOperation(params);
			// The bridge reports failure by writing into params[2]; a null there means success,
			// and the method returns before any error handling.
			errorObj = params[2];
			if (errorObj == null)
				return;
		}
		int error = errorObj instanceof Integer ? 1 : 0;
		if (!flowFlag) {
			if (error == 0)
				return;
			error = ((Integer) params[2]).intValue();
		}
		// Only codes that DOMBridgeLibrary.isError accepts are thrown; the int is narrowed to
		// short for DOMException, so 70000 would arrive as 70000 - 65536 = 4464.
		if (DOMBridgeLibrary.isError(error))
			throw new DOMException((short) error, convertChars(""));
    }

    /**
     * Applies a repeating five-entry XOR key to each character, choosing the key by index modulo
     * 5; index 7 gives 7 % 5 = 2 and key 103. Running it twice on a string restores the input, and
     * the output has the same length as the input.
     */
    private static String convertChars(String s)
    {
        char ac[] = s.toCharArray();
        int i = ac.length;
        for(int j = 0; j < i; j++)
        {
            int key;
            switch(j % 5)
            {
            case 0:
                key = 105;
                break;

            case 1:
                key = 106;
                break;

            case 2:
                key = 103;
                break;

            case 3:
                key = 1;
                break;

            default:
                key = 85;
                break;
            }
            ac[j] = (char)(ac[j] ^ key);
        }

        return new String(ac);
    }
}
