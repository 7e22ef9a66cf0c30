/*
 * Exposes a natively held node iterator through the W3C NodeIterator interface by forwarding every
 * call to DOMBridgeLibrary.performDOMOperation. Most calls build an Object array holding a
 * per-method integer code in slot 0, a ResultHolder, a null slot, the inherited Pointer handle and
 * a string, then narrow the returned Object to the interface type. Only nextNode and previousNode
 * read the third slot after the call and turn a reported DOM error into a DOMException.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.NodeIterator;

public class MozillaDOMNodeIterator extends MozillaDOMWRSupports implements NodeIterator
{
	MozillaDOMNodeIterator(int p, int requestId)
	{
		super(p, requestId);
	}

	@Override
	public void detach()
	{
		// Passes null rather than a ResultHolder in slot 1 and ignores whatever the bridge
		// returns, so nothing is reported back to the caller.
		DOMBridgeLibrary.performDOMOperation(new Object[] {
			new Integer(728), null, null, new Integer(Pointer), ""
		});
	}

	@Override
	public boolean getExpandEntityReferences()
	{
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {
			new Integer(725), new ResultHolder(), null, new Integer(Pointer), ""
		});
        // Any non-Integer result, including null, reads as false, and any nonzero Integer reads as
        // true, so 2 also gives true.
        if(result instanceof Integer) {
            return ((Integer) result) != 0;
        }
        return false;
	}

	@Override
	public NodeFilter getFilter()
	{
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {
			new Integer(724), new ResultHolder(), null, new Integer(Pointer), ""
		});
		if(!(result instanceof NodeFilter))
			return null;
		return (NodeFilter)result;
	}

	@Override
	public Node getRoot()
	{
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {
			new Integer(722), new ResultHolder(), null, new Integer(Pointer), ""
		});
		if(!(result instanceof Node))
			return null;
		return (Node)result;
	}

	@Override
	public int getWhatToShow()
	{
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {
			new Integer(723), new ResultHolder(), null, new Integer(Pointer), ""
		});
        // A missing or non-Integer result yields 0 rather than an exception.
        if(result instanceof Integer) {
            return ((Integer) result).intValue();
        }
        return 0;
	}

	@Override
	public Node nextNode()
		throws DOMException
	{
		// The array is kept in a local so that the bridge's write into slot 2 can be read back
		// after the call.
		Object[] params = new Object[] {
			new Integer(726), new ResultHolder(), null, new Integer(Pointer), ""
		};
		Object result = DOMBridgeLibrary.performDOMOperation(params);
        Node node = null;
        if(result instanceof Node) {
            node = (Node) result;
        }
		// slot 2 receives the native error code, if any
		if(params[2] instanceof Integer) {
			// The node is captured before this check, so a reported error takes precedence: the
			// exception is thrown and any node the bridge returned is dropped.
			int i = (Integer)params[2];
			if(DOMBridgeLibrary.isDOMError(i))
				throw new DOMException((short)i, xorDecodeNodeIterator(""));
		}
		return node;
	}

	@Override
	public Node previousNode()
		throws DOMException
	{
		Object[] params = new Object[] {
			new Integer(727), new ResultHolder(), null, new Integer(Pointer), ""
		};
		Object result = DOMBridgeLibrary.performDOMOperation(params);
        Node node = null;
        if(result instanceof Node) {
            node = (Node) result;
        }
		// slot 2 receives the native error code, if any
		if(params[2] instanceof Integer) {
			int i = (Integer)params[2];
			if(DOMBridgeLibrary.isDOMError(i))
				throw new DOMException((short)i, xorDecodeNodeIterator(""));
		}
		return node;
	}

    /**
     * XORs each character with a key that cycles over five fixed values by position, so index 7
     * uses the third key (7 % 5 = 2), and an input of length n gives an output of length n.
     */
    private static String xorDecodeNodeIterator(String encoded) {
        char[] chars = encoded.toCharArray();
        int key;
        for(int i = 0, len = chars.length; i < len; i++) {
            switch(i % 5) {
                case 0:
                    key = 0x23;
                    break;
                case 1:
                    key = 0x16;
                    break;
                case 2:
                    key = 0x2f;
                    break;
                case 3:
                    key = 0x40;
                    break;
                default:
                    key = 0x12;
                    break;
            }
            chars[i] ^= key;
        }
        return new String(chars);
    }
}
