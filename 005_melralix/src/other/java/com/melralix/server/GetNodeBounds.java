/*
 * Asks the native library for the bounding rectangle of a DOM node and stores it as the result.
 * Only a MozillaDOMWRSupports node supplies the pointer the call needs; any other node, null
 * included, gives a null result.
 */
package com.melralix.server;

import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import java.awt.Rectangle;

import javax.swing.SwingUtilities;

import org.w3c.dom.Node;

public class GetNodeBounds extends CanvasTask {

	Node n;

	public GetNodeBounds(MozillaBrowserCanvas canvas, Node b) {
		super(canvas);
		n = b;
	}

	public boolean task(TaskContext t) {
		Rectangle r = null;
		if(n instanceof MozillaDOMWRSupports) {
			int pointer = ((MozillaDOMWRSupports)n).getPointer();
			r = NativeMozillaLibrary.getNodeBounds(canvas.getHandle(), pointer, canvas.getTreeLock(), SwingUtilities.isEventDispatchThread());
		}
		setResult(r);
		return false;
	}
	
}
