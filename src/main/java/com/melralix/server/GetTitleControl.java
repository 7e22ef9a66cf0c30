/*
 * Fetches the page title of the canvas from native code; doTask either runs execute directly or,
 * while native initialisation reports pending work, hands the task to the Mozilla thread wrapped
 * together with the canvas tree lock.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

import javax.swing.SwingUtilities;

class GetTitleControl extends CanvasTask {
	public GetTitleControl(MozillaBrowserCanvas canvas) {
		super(canvas);
	}

	public boolean execute() {
		MozillaPointer pointer = this.canvas.getNativePointer();
		if (MozillaBrowserCanvas.debugMode == 0) {
			// A null native pointer skips the native call and yields an empty title.
			if (pointer.isNull()) {
				setResult("");
				return false;
			}

			String retVal = NativeMozillaLibrary.getTitle(this.canvas.getNativePointer(), 
					this.canvas.getTreeLock(), SwingUtilities.isEventDispatchThread());
			setResult(retVal);
			return false;
		}
		return (pointer.getValue() & 1) != 0;
	}

	public void doTask() {
		int guard = MozillaBrowserCanvas.debugMode;
		boolean blocking = NativeInit.hasPendingWork();
		if (guard == 0) {
			// while Mozilla is blocking, run the task on the Mozilla thread instead
			if (blocking) {
				NativeMozillaLibrary.runOnMozillaThread(
						new ReturnValueOnMozThread(this.canvas.getTreeLock(), this)
				);
				return;
			}
			execute();
		}
	}

}
