/*
 * Wraps a bridge-side UI event on top of MozillaDOMEvent. getDetail and getView read the detail
 * integer and the view through DOMBridgeLibrary. initUIEvent packs the event type, two flags, the
 * view handle and the detail into a ten-slot array for a single bridge call.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.events.UIEvent;
import org.w3c.dom.views.AbstractView;

public class MozillaDOMUIEvent extends MozillaDOMEvent
    implements UIEvent
{

    MozillaDOMUIEvent(int ptr, int obj)
    {
        super(ptr, obj);
    }

    public int getDetail()
    {
    	boolean flowFlag = MozillaDOMWRSupports.enabled;
		Object params[] = new Object[5];
		params[0] = new Integer(1100);
		params[1] = new ResultHolder();
		params[2] = null;
		params[3] = new Integer(Pointer);
		params[4] = "";
		int detail = 0;
		Object result = DOMBridgeLibrary.performDOMOperation(params);
		// With the flag false, a reply that is not an Integer gives detail 0, and an Integer 3 is
		// returned as 3.
		int flag3 = result instanceof Integer ? 1 : 0;
		if (!flowFlag) {
			if (flag3 != 0) {
				detail = ((Integer) result).intValue();
			}
			flag3 = detail;
		}
		return flag3;
    }

    public AbstractView getView(){
    	boolean flowFlag = MozillaDOMWRSupports.enabled;
		Object params[] = new Object[5];
		params[0] = new Integer(1099);
		params[1] = new ResultHolder();
		params[2] = null;
		params[3] = new Integer(Pointer);
		params[4] = "";
		AbstractView abstractview = null;
		Object result = DOMBridgeLibrary.performDOMOperation(params);
		if (!flowFlag) {
			if (!(result instanceof AbstractView))
				return abstractview;
		}
		abstractview = (AbstractView) result;
		return abstractview;
    }

    public void initUIEvent(String typeArg, boolean canBubbleArg, boolean cancelableArg,
			AbstractView viewArg, int detailArg)  {
		boolean flowFlag = MozillaDOMWRSupports.enabled;
		Object params[] = new Object[10];
		params[0] = new Integer(1101);
		params[1] = new ResultHolder();
		params[2] = null;
		params[3] = new Integer(Pointer);
		params[4] = convertChars("");
		params[5] = typeArg;
		// Booleans travel to the bridge as Integer 1 for true and 0 for false.
		params[6] = new Integer(!canBubbleArg ? 0 : 1);
		params[7] = new Integer(!cancelableArg ? 0 : 1);
		// viewRef stays 0 when viewArg is null or is not a MozillaDOMAbstractView, so only views
		// created in this package send their own handle.
		int viewRef = 0;
		if (!flowFlag) {
			if (viewArg instanceof MozillaDOMAbstractView) {
				viewRef = ((MozillaDOMAbstractView) viewArg).Pointer;
			}
			params[8] = new Integer(viewRef);
			params[9] = new Integer(detailArg);
			// Filling slots 8 and 9 and the bridge call happen only when
			// MozillaDOMWRSupports.enabled is false; no result or error is read back.
			DOMBridgeLibrary.performDOMOperation(params);
		}
    }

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
                key = 69;
                break;

            case 1:
                key = 13;
                break;

            case 2:
                key = 23;
                break;

            case 3:
                key = 76;
                break;

            default:
                key = 31;
                break;
            }
            ac[j] = (char)(ac[j] ^ key);
        }

        return new String(ac);
    }
}
