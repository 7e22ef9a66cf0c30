/*
 * Searches the canvas's page for text through the native library, passing the match-case,
 * backwards and wrap-around flags fixed at construction.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

class FindInPageControl extends CanvasTask {

	String searchText;
	boolean matchCase;
	boolean searchBackwards;
	boolean wrapAround;
	public FindInPageControl(MozillaBrowserCanvas canvas, 
			String searchText, boolean matchCase, boolean searchBackwards, boolean wrapAround) {
		super(canvas);
		this.searchText = searchText;
		this.matchCase = matchCase;
		this.searchBackwards = searchBackwards;
		this.wrapAround = wrapAround;
	}

	public boolean execute() {
		int retVal = 
			NativeMozillaLibrary.findInPage(this.canvas.getNativePointer(), this.searchText, this.matchCase, 
					this.searchBackwards, this.wrapAround, this.canvas.getTreeLock(), SwingUtilities.isEventDispatchThread());
		// The native int outcome is stored unchanged, boxed as an Integer, for a caller to read
		// through getResult.
		setResult(new Integer(retVal));
		return false;
    }
}
