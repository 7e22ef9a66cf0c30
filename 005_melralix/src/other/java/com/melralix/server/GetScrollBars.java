/*
 * Reads vertical and horizontal scroll bar metrics through six separate native calls and bundles
 * them into a ScrollBarInfo result. A zero handle gives null.
 */
package com.melralix.server;

import com.melralix.swing.ScrollBarInfo;

import javax.swing.SwingUtilities;

public class GetScrollBars extends CanvasTask {

	public GetScrollBars(MozillaBrowserCanvas canvas) {
		super(canvas);
	}

	public boolean task(TaskContext t) {
		if(canvas.getHandle() == 0) {
			setResult(null);
			return false;
		}
		// The EDT check is done once and reused, so all six calls pass the same flag.
		boolean isEDT = SwingUtilities.isEventDispatchThread();
		int totalHeight = NativeMozillaLibrary.getScrollBarTotalHeight(canvas.getHandle(), canvas.getTreeLock(), isEDT);
		int currentHeight = NativeMozillaLibrary.getScrollBarCurrentHeight(canvas.getHandle(), canvas.getTreeLock(), isEDT);
		int yPos = NativeMozillaLibrary.getScrollBarYPos(canvas.getHandle(), canvas.getTreeLock(), isEDT);
		int totalWidth = NativeMozillaLibrary.getScrollBarTotalWidth(canvas.getHandle(), canvas.getTreeLock(), isEDT);
		int currentWidth = NativeMozillaLibrary.getScrollBarCurrentWidth(canvas.getHandle(), canvas.getTreeLock(), isEDT);
		int xPos = NativeMozillaLibrary.getScrollBarXPos(canvas.getHandle(), canvas.getTreeLock(), isEDT);
		// The arguments go vertical first (total, current, position), then horizontal in the same
		// order.
		setResult(new ScrollBarInfo(totalHeight, currentHeight, yPos, totalWidth, currentWidth, xPos));
		return false;
	}
	
}
