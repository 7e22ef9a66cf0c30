/*
 * Asks the native library for the SwingWindow tied to a DOM node and stores it as the result. A
 * node that is not MozillaDOMWRSupports, null included, has no pointer to pass and gives a null
 * result.
 */
package com.melralix.server;

import com.melralix.server.swing.SwingWindow;
import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import javax.swing.SwingUtilities;

import org.w3c.dom.Node;

public class GetSwingWindowForNode extends CanvasTask {

	Node n;

	public GetSwingWindowForNode(MozillaBrowserCanvas canvas, Node b) {
		super(canvas);
		n = b;
	}

	public boolean task(TaskContext t) {
		SwingWindow r = null;
		if(n instanceof MozillaDOMWRSupports) {
			int pointer = ((MozillaDOMWRSupports)n).getPointer();
			r = NativeMozillaLibrary.getSwingWindowForNode(canvas.getHandle(), pointer, canvas.getTreeLock(), SwingUtilities.isEventDispatchThread());
		}
		setResult(r);
		return false;
	}
	
}
