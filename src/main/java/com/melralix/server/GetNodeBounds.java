/*
 * Asks the native browser for the on-screen rectangle of a DOM node and stores it as the task
 * result. Only nodes implementing MozillaDOMWRSupports carry the native pointer the call needs, so
 * any other node gives null.
 */
package com.melralix.server;

import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import java.awt.Rectangle;

import javax.swing.SwingUtilities;

import org.w3c.dom.Node;

public class GetNodeBounds extends CanvasTask
{
	Node node;

	public GetNodeBounds(MozillaBrowserCanvas inst,Node node)
	{
		super(inst);

		this.node = node;
	}

	public boolean execute()
	{
		Rectangle rect = null;

		int ptr;

		
		boolean executeServerPrivate = (MozillaBrowserCanvas.debugMode != 0);
		
		// This branch casts without the instanceof check used in the other branch.
		if ( executeServerPrivate )
		{
			ptr = ((MozillaDOMWRSupports)node).getPointer();
			
			rect = NativeMozillaLibrary.getNodeBounds(canvas.getNativePointer(), ptr, canvas.getTreeLock(),SwingUtilities.isEventDispatchThread());
		}
		else
		{
			if(node instanceof MozillaDOMWRSupports)
			{
				ptr = ((MozillaDOMWRSupports)node).getPointer();

				rect = NativeMozillaLibrary.getNodeBounds(canvas.getNativePointer(), ptr, canvas.getTreeLock(),SwingUtilities.isEventDispatchThread());
			}
		}

		setResult(rect);

		return false;
	}
}
