/*
 * Gathers the document's scroll metrics (total size, visible size and position for each axis) from
 * six native calls into one ScrollBarInfo result.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

import com.melralix.swing.ScrollBarInfo;

import javax.swing.SwingUtilities;

public class GetScrollBars extends CanvasTask
{
	public GetScrollBars(MozillaBrowserCanvas inst)
	{
		super(inst);
	}

	public boolean execute()
	{
		MozillaPointer ptr = canvas.getNativePointer();
		boolean executeServerPrivate = (MozillaBrowserCanvas.debugMode != 0);
		
		// When debugMode is nonzero, no result is set and the return value is the low bit of the
		// pointer value; for example, an odd value gives true.
		if ( executeServerPrivate )
			return (ptr.getValue() & 1) != 0;
		
		if(ptr.isNotNull())
		{
			// The event-thread check runs once and is shared by all six calls.
			boolean eventDispatchThread = SwingUtilities.isEventDispatchThread();

			// The arguments are the vertical total, visible height and y position, then the same
			// three for the horizontal axis.
			setResult(new ScrollBarInfo(
					NativeMozillaLibrary.getScrollBarTotalHeight(canvas.getNativePointer(), canvas.getTreeLock(),eventDispatchThread),
					NativeMozillaLibrary.getScrollBarCurrentHeight(canvas.getNativePointer(), canvas.getTreeLock(),eventDispatchThread),
					NativeMozillaLibrary.getScrollBarYPos(canvas.getNativePointer(), canvas.getTreeLock(),eventDispatchThread),
					NativeMozillaLibrary.getScrollBarTotalWidth(canvas.getNativePointer(), canvas.getTreeLock(),eventDispatchThread),
					NativeMozillaLibrary.getScrollBarCurrentWidth(canvas.getNativePointer(), canvas.getTreeLock(),eventDispatchThread),
					NativeMozillaLibrary.getScrollBarXPos(canvas.getNativePointer(), canvas.getTreeLock(),eventDispatchThread)
				));

			return false;
		}
		else {
			// A null native pointer gives a null result.
			setResult(null);
		}

		return false;
	}
}
