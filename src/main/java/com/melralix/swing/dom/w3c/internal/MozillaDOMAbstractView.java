/*
 * Wraps a native DOM view and returns its document by running DOMBridgeLibrary operation 744 on
 * the inherited Pointer. A result that is not a DocumentView yields null unless
 * MozillaDOMWRSupports.enabled is set, in which case the cast is attempted.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.views.AbstractView;
import org.w3c.dom.views.DocumentView;

public class MozillaDOMAbstractView extends MozillaDOMWRSupports implements AbstractView{
	MozillaDOMAbstractView(int Pointer, int PointerType){ super(Pointer, PointerType); }
	public DocumentView getDocument(){
		DocumentView returnObj = null; Object obj2 = DOMBridgeLibrary.performDOMOperation(new Object[]{ new Integer(744), new ResultHolder(), null, new Integer(Pointer), "" }); if(!(obj2 instanceof DocumentView) && !MozillaDOMWRSupports.enabled) return returnObj;
		returnObj = (DocumentView)obj2;
		return returnObj;
	}
}
