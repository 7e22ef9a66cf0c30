/*
 * Wraps a bridge-side NodeIterator the same way as the tree walker, sending an operation number
 * and this iterator's Pointer through DOMBridgeLibrary.performDOMOperation. Here the static
 * MozillaDOMWRSupports.enabled flag, not MozillaDOMNode.flowFlag, chooses between the type-checked
 * path and the direct cast. nextNode and previousNode move the iterator and, unlike the read-only
 * getters, check the bridge's error slot and may throw DOMException. detach is sent without a
 * result holder and ignores any reply.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.NodeIterator;

public class MozillaDOMNodeIterator extends MozillaDOMWRSupports
    implements NodeIterator
{

    MozillaDOMNodeIterator(int ptr, int obj)
    {
        super(ptr, obj);
    }

    public void detach()
    {
        // params[1] is null here rather than a ResultHolder, and the return value of
        // performDOMOperation is discarded.
        Object params[] = new Object[5];
        params[0] = new Integer(728);
        params[1] = null;
        params[2] = null;
        params[3] = new Integer(Pointer);
        params[4] = "";
        DOMBridgeLibrary.performDOMOperation(params);
    }

    public boolean getExpandEntityReferences() {
		boolean flowFlag = MozillaDOMWRSupports.enabled;
		Object params[] = new Object[5];
		params[0] = new Integer(725);
		params[1] = new ResultHolder();
		params[2] = null;
		params[3] = new Integer(Pointer);
		params[4] = "";
		boolean value = false;

		Object retVal = DOMBridgeLibrary.performDOMOperation(params);

		// Converts the bridge reply to a boolean: with the flag false, a non-zero Integer gives
		// true and anything else false.
		boolean flag2 = retVal instanceof Integer;
		if (!flowFlag) {
			if (flag2) {
				value = ((Integer) retVal).intValue() != 0;
			}
			flag2 = value;
		}
		return flag2;
    }

    public NodeFilter getFilter()
    {
        Object params[] = new Object[5];
        params[0] = new Integer(724);
        params[1] = new ResultHolder();
        params[2] = null;
        params[3] = new Integer(Pointer);
        params[4] = "";
        NodeFilter nodefilter = null;
        Object result = DOMBridgeLibrary.performDOMOperation(params);
        if (!MozillaDOMWRSupports.enabled)
	        if (!(result instanceof NodeFilter))
	            return nodefilter;
        nodefilter = (NodeFilter)result;
        return nodefilter;
    }

    public Node getRoot()
    {
        Object params[] = new Object[5];
        params[0] = new Integer(722);
        params[1] = new ResultHolder();
        params[2] = null;
        params[3] = new Integer(Pointer);
        params[4] = "";
        Node node = null;
        Object result = DOMBridgeLibrary.performDOMOperation(params);
        if (!MozillaDOMWRSupports.enabled)
	        if (!(result instanceof Node))
	            return node;
        node = (Node)result;
        return node;
    }

    public int getWhatToShow()
    {
        Object params[] = new Object[5];
        params[0] = new Integer(723);
        params[1] = new ResultHolder();
        params[2] = null;
        params[3] = new Integer(Pointer);
        params[4] = "";
        int value = 0;
        Object result = DOMBridgeLibrary.performDOMOperation(params);
        // With the flag false, a non-Integer reply yields 0, the same value an Integer 0 would
        // give.
        int flag1 = result instanceof Integer ? 1 : 0;
        if (!MozillaDOMWRSupports.enabled) {
	        if (flag1 != 0)
	            value = ((Integer)result).intValue();
	        flag1 = value;
        }
        return flag1;
    }

    public Node nextNode() throws DOMException{
		boolean flowFlag = MozillaDOMWRSupports.enabled;
		// params[2] receives the error code reported by the bridge
		Object params[] = new Object[5];
		params[0] = new Integer(726);
		params[1] = new ResultHolder();
		params[2] = null;
		params[3] = new Integer(Pointer);
		params[4] = "";
		Node nodeA = null;
		// The node is read before the error slot, so when no error is reported the bridge's node,
		// or null, is returned unchanged.
		Object result = DOMBridgeLibrary.performDOMOperation(params);
		if (!flowFlag) {
			if (result instanceof Node)
				nodeA = (Node) result;
		} else {
			nodeA = (Node) result;
		}

		Object errorObj = params[2];
		// A null error slot returns at once; with the flag false, a non-null slot that is not an
		// Integer also returns the node without raising anything.
		if (!flowFlag && errorObj == null)
			return nodeA;
		int error = errorObj instanceof Integer ? 1 : 0;
		if (!flowFlag) {
			if (error == 0)
				return nodeA;
			error = ((Integer) params[2]).intValue();
		}
		// Uses isErrorCode rather than the isError check in the tree walker; an Integer this check
		// rejects falls through and the node is still returned, and an accepted code reaches
		// DOMException narrowed to short.
		if (DOMBridgeLibrary.isErrorCode(error))
			throw new DOMException((short) error, convertChars(""));
		return nodeA;
    }

    /**
     * Mirrors nextNode with its own operation number, in the same order: fetch the node, then
     * inspect params[2] and throw only for codes that isErrorCode accepts.
     */
    public Node previousNode() throws DOMException{
		boolean flowFlag = MozillaDOMWRSupports.enabled;
		Object params[] = new Object[5];
		params[0] = new Integer(727);
		params[1] = new ResultHolder();
		params[2] = null;
		params[3] = new Integer(Pointer);
		params[4] = "";
		Node nodeA = null;
		Object result = DOMBridgeLibrary.performDOMOperation(params);
		if (!flowFlag) {
			if (result instanceof Node)
				nodeA = (Node) result;
		} else {
			nodeA = (Node) result;
		}

		Object errorObj = params[2];
		if (!flowFlag && errorObj == null)
			return nodeA;
		int errCode = errorObj instanceof Integer ? 1 : 0;
		if (!flowFlag) {
			if (errCode == 0)
				return nodeA;
			errCode = ((Integer) params[2]).intValue();
		}
		if (DOMBridgeLibrary.isErrorCode(errCode))
			throw new DOMException((short) errCode, convertChars(""));
		return nodeA;
    }

    /**
     * Same five-slot XOR scheme as the other helpers but with its own key table; index 4 selects
     * the default key 77, and index 9 does too, since 9 % 5 = 4.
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
                key = 18;
                break;

            case 1:
                key = 101;
                break;

            case 2:
                key = 21;
                break;

            case 3:
                key = 106;
                break;

            default:
                key = 77;
                break;
            }
            ac[j] = (char)(ac[j] ^ key);
        }

        return new String(ac);
    }
}
