package com.melralix.server;

import com.melralix.swing.ScrollBarInfo;

import javax.swing.SwingUtilities;

public class GetScrollBars extends CanvasTask
{
	public GetScrollBars(MozillaBrowserCanvas inst)
	{
		super(inst);
	}

	public boolean task(TaskContext ctx)
	{
		int ptr = canvas.getMozPointer();
		boolean executeServerPrivate = (MozillaBrowserCanvas.debugMode != 0);
		
		if ( executeServerPrivate )
			return (ptr & 1) != 0;
		
		if(ptr != 0)
		{
			boolean eventDispatchThread = SwingUtilities.isEventDispatchThread();

			setResult(new ScrollBarInfo(
					NativeMozillaLibrary.getScrollBarTotalHeight(canvas.getMozPointer(), canvas.getTreeLock(),eventDispatchThread),
					NativeMozillaLibrary.getScrollBarCurrentHeight(canvas.getMozPointer(), canvas.getTreeLock(),eventDispatchThread),
					NativeMozillaLibrary.getScrollBarYPos(canvas.getMozPointer(), canvas.getTreeLock(),eventDispatchThread),
					NativeMozillaLibrary.getScrollBarTotalWidth(canvas.getMozPointer(), canvas.getTreeLock(),eventDispatchThread),
					NativeMozillaLibrary.getScrollBarCurrentWidth(canvas.getMozPointer(), canvas.getTreeLock(),eventDispatchThread),
					NativeMozillaLibrary.getScrollBarXPos(canvas.getMozPointer(), canvas.getTreeLock(),eventDispatchThread)
				));

			return false;
		}
		else {
			setResult(null);
		}

		return false;
	}
}
