/*
 * Resolves the SwingWindow the native browser associates with a DOM node and stores it as the task
 * result. Nodes that do not implement MozillaDOMWRSupports have no native pointer, so they give
 * null.
 */
package com.melralix.server;

import com.melralix.server.swing.SwingWindow;
import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import javax.swing.SwingUtilities;

import org.w3c.dom.Node;

public class GetSwingWindowForNode extends CanvasTask
{
	Node node;

	public GetSwingWindowForNode(MozillaBrowserCanvas inst,Node node)
	{
		super(inst);

		this.node = node;
	}

	public boolean execute()
	{
		SwingWindow win = null;

		int ptr;

		
		boolean executeServerPrivate = (MozillaBrowserCanvas.debugMode != 0);
		
		// This branch casts without the instanceof check used in the other branch.
		if ( executeServerPrivate )
		{
			ptr = ((MozillaDOMWRSupports)node).getPointer();

			win = NativeMozillaLibrary.getSwingWindowForNode(canvas.getNativePointer(), ptr, canvas.getTreeLock(),SwingUtilities.isEventDispatchThread());
		}
		else
		{
			if(node instanceof MozillaDOMWRSupports)
			{
				ptr = ((MozillaDOMWRSupports)node).getPointer();

				win = NativeMozillaLibrary.getSwingWindowForNode(canvas.getNativePointer(), ptr, canvas.getTreeLock(),SwingUtilities.isEventDispatchThread());
			}
		}

		setResult(win);

		return false;
	}
}
