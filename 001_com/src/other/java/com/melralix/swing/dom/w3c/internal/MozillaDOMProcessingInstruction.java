/*
 * Wraps a native processing instruction node as a W3C ProcessingInstruction, reading target and
 * data and writing data through DOMBridgeLibrary.performDOMOperation with the inherited Pointer
 * handle in slot 3. The getters return null for any non-String result, and setData raises a
 * DOMException when the bridge reports a DOM error in slot 2.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.stylesheets.LinkStyle;

public class MozillaDOMProcessingInstruction extends MozillaDOMNode implements ProcessingInstruction, LinkStyle
{
	MozillaDOMProcessingInstruction(int p, int requestId)
	{
		super(p, requestId);
	}

	@Override
	public String getData()
	{
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {
			new Integer(98), new ResultHolder(), null, new Integer(Pointer), ""
		});
		if(!(result instanceof String))
			return null;
		return (String)result;
	}

	@Override
	public String getTarget()
	{
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {
			new Integer(97), new ResultHolder(), null, new Integer(Pointer), ""
		});
		if(!(result instanceof String))
			return null;
		return (String)result;
	}

	@Override
	public void setData(String s)
		throws DOMException
	{
		// The new value travels in slot 5, after the fixed five-slot header, and a null s is
		// passed through unchanged.
		Object[] params = new Object[] {
			new Integer(99), new ResultHolder(), null, new Integer(Pointer), "", s
		};
		DOMBridgeLibrary.performDOMOperation(params);
		// slot 2 receives the native error code, if any
		if(params[2] instanceof Integer) {
			int i = (Integer)params[2];
			if(DOMBridgeLibrary.isDOMError(i))
				throw new DOMException((short)i, xorDecodeProcessingInstruction(""));
		}
	}

    /**
     * Uses the same position-cycled XOR as the other bridge classes but with its own five keys, so
     * index 0 and index 5 share a key.
     */
    private static String xorDecodeProcessingInstruction(String encoded) {
        char[] chars = encoded.toCharArray();
        int key;
        for(int i = 0, len = chars.length; i < len; i++) {
            switch(i % 5) {
                case 0:
                    key = 0x58;
                    break;
                case 1:
                    key = 0x65;
                    break;
                case 2:
                    key = 0xd;
                    break;
                case 3:
                    key = 0x3a;
                    break;
                default:
                    key = 6;
                    break;
            }
            chars[i] ^= key;
        }
        return new String(chars);
    }
}
