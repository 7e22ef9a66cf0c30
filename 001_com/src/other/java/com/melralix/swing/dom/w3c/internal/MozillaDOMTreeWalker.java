/*
 * Presents a natively held tree walker as a W3C TreeWalker, forwarding every query and movement to
 * DOMBridgeLibrary.performDOMOperation under a per-method integer code and the inherited Pointer
 * handle. Movement methods such as firstChild, nextNode and parentNode return whatever Node the
 * bridge hands back, or null when it hands back anything else, and do not look at the error slot.
 * Only setCurrentNode reads slot 2 after the call and converts a reported DOM error into a
 * DOMException.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.TreeWalker;

public class MozillaDOMTreeWalker extends MozillaDOMWRSupports implements TreeWalker
{
	MozillaDOMTreeWalker(int p, int requestId)
	{
		super(p, requestId);
	}

	@Override
	public Node firstChild()
	{
		// Each getter builds a fresh array per call and caches nothing, so a repeated call asks
		// the bridge again.
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {
			new Integer(736), new ResultHolder(), null, new Integer(Pointer), ""
		});
		if(!(result instanceof Node))
			return null;
		return (Node)result;
	}

	@Override
	public Node getCurrentNode()
	{
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {
			new Integer(733), new ResultHolder(), null, new Integer(Pointer), ""
		});
		if(!(result instanceof Node))
			return null;
		return (Node)result;
	}

	@Override
	public boolean getExpandEntityReferences()
	{
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {
			new Integer(732), new ResultHolder(), null, new Integer(Pointer), ""
		});
        // A nonzero Integer means true, and null or any other type falls back to false.
        if(result instanceof Integer) {
            return ((Integer) result) != 0;
        }
        return false;
	}

	@Override
	public NodeFilter getFilter()
	{
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {
			new Integer(731), new ResultHolder(), null, new Integer(Pointer), ""
		});
		if(!(result instanceof NodeFilter))
			return null;
		return (NodeFilter)result;
	}

	@Override
	public Node getRoot()
	{
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {
			new Integer(729), new ResultHolder(), null, new Integer(Pointer), ""
		});
		if(!(result instanceof Node))
			return null;
		return (Node)result;
	}

	@Override
	public int getWhatToShow()
	{
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {
			new Integer(730), new ResultHolder(), null, new Integer(Pointer), ""
		});
        // 0 is returned when the bridge gives no Integer, and callers cannot tell this apart from
        // a real mask of 0.
        if(result instanceof Integer) {
            return ((Integer) result).intValue();
        }
        return 0;
	}

	@Override
	public Node lastChild()
	{
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {
			new Integer(737), new ResultHolder(), null, new Integer(Pointer), ""
		});
		if(!(result instanceof Node))
			return null;
		return (Node)result;
	}

	@Override
	public Node nextNode()
	{
		// Unlike MozillaDOMNodeIterator.nextNode, this method keeps no reference to the array, so
		// an error written into slot 2 is never seen and the call yields only null or a node.
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {
			new Integer(741), new ResultHolder(), null, new Integer(Pointer), ""
		});
		if(!(result instanceof Node))
			return null;
		return (Node)result;
	}

	@Override
	public Node nextSibling()
	{
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {
			new Integer(739), new ResultHolder(), null, new Integer(Pointer), ""
		});
		if(!(result instanceof Node))
			return null;
		return (Node)result;
	}

	@Override
	public Node parentNode()
	{
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {
			new Integer(735), new ResultHolder(), null, new Integer(Pointer), ""
		});
		if(!(result instanceof Node))
			return null;
		return (Node)result;
	}

	@Override
	public Node previousNode()
	{
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {
			new Integer(740), new ResultHolder(), null, new Integer(Pointer), ""
		});
		if(!(result instanceof Node))
			return null;
		return (Node)result;
	}

	@Override
	public Node previousSibling()
	{
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {
			new Integer(738), new ResultHolder(), null, new Integer(Pointer), ""
		});
		if(!(result instanceof Node))
			return null;
		return (Node)result;
	}

	@Override
	public void setCurrentNode(Node node)
		throws DOMException
	{
		// The node is sent as its native Pointer, while null or a Node from another implementation
		// is sent as 0, so the Java side does not reject a foreign node.
		Object[] params = new Object[] {
			new Integer(734), new ResultHolder(), null, new Integer(Pointer), "", node == null ? new Integer(0) : node instanceof MozillaDOMNode ? new Integer(((MozillaDOMNode)node).Pointer) : new Integer(0)
		};
		DOMBridgeLibrary.performDOMOperation(params);
		// slot 2 receives the native error code, if any
		if(params[2] instanceof Integer) {
			int i = (Integer)params[2];
			if(DOMBridgeLibrary.isDOMError(i))
				throw new DOMException((short)i, xorDecodeTreeWalker(""));
		}
	}

    /**
     * Applies a position-cycled XOR with five keys: index i uses key number i % 5, so indices 1, 6
     * and 11 all use the second key.
     */
    private static String xorDecodeTreeWalker(String encoded) {
        char[] chars = encoded.toCharArray();
        int key;
        for(int i = 0, len = chars.length; i < len; i++) {
            switch(i % 5) {
                case 0:
                    key = 0x40;
                    break;
                case 1:
                    key = 0x4f;
                    break;
                case 2:
                    key = 0x66;
                    break;
                case 3:
                    key = 0x1d;
                    break;
                default:
                    key = 0x33;
                    break;
            }
            chars[i] ^= key;
        }
        return new String(chars);
    }
}
