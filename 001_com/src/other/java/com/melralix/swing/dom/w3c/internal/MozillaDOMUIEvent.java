/*
 * Backs a W3C UIEvent with a native event handle, reading detail and view and initialising the
 * event through DOMBridgeLibrary.performDOMOperation. getDetail falls back to 0 and getView falls
 * back to null when the bridge returns another type.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.events.UIEvent;
import org.w3c.dom.views.AbstractView;

public class MozillaDOMUIEvent extends MozillaDOMEvent implements UIEvent
{
	MozillaDOMUIEvent(int p, int requestId)
	{
		super(p, requestId);
	}

	@Override
	public int getDetail()
	{
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {
			new Integer(1100), new ResultHolder(), null, new Integer(Pointer), ""
		});
        if(result instanceof Integer) {
            return ((Integer) result).intValue();
        }
        return 0;
	}

	@Override
	public AbstractView getView()
	{
		Object result = DOMBridgeLibrary.performDOMOperation(new Object[] {
			new Integer(1099), new ResultHolder(), null, new Integer(Pointer), ""
		});
		if(!(result instanceof AbstractView))
			return null;
		return (AbstractView)result;
	}

	@Override
	public void initUIEvent(String s, boolean canBubble, boolean cancelable, AbstractView window,
		int detail)
	{
		// Booleans are sent as Integer 1 or 0, and window is sent as the Pointer of a
		// MozillaDOMAbstractView, or as 0 for null or any other view. Slot 2 is not read back, so
		// a native failure here raises nothing.
		Object[] params = new Object[] {
			new Integer(1101), new ResultHolder(), null, new Integer(Pointer), xorDecodeUIEvent(""), s, new Integer(canBubble ? 1 : 0), new Integer(cancelable ? 1 : 0), window == null ? new Integer(0) : window instanceof MozillaDOMAbstractView ? new Integer(((MozillaDOMAbstractView)window).Pointer) : new Integer(0), new Integer(detail)
		};
		DOMBridgeLibrary.performDOMOperation(params);
	}

    /**
     * Picks one of five keys by index modulo 5 and XORs each character with it, leaving the length
     * unchanged.
     */
    private static String xorDecodeUIEvent(String encoded) {
        char[] chars = encoded.toCharArray();
        int key;
        for(int i = 0, len = chars.length; i < len; i++) {
            switch(i % 5) {
                case 0:
                    key = 88;
                    break;
                case 1:
                    key = 76;
                    break;
                case 2:
                    key = 31;
                    break;
                case 3:
                    key = 83;
                    break;
                default:
                    key = 114;
                    break;
            }
            chars[i] ^= key;
        }
        return new String(chars);
    }
}
