package com.melralix.server;

import javax.swing.SwingUtilities;

class GetTitleControl extends CanvasTask {
	public GetTitleControl(MozillaBrowserCanvas canvas) {
		super(canvas);
	}

	public boolean task(TaskContext taskContext) {
		int pointer = this.canvas.getPointer();
		if (MozillaBrowserCanvas.flowGuard == 0) {
			if (pointer == 0) {
				setResult("");
				return false;
			}

			String retVal = NativeMozillaLibrary.getTitle(this.canvas.getPointer(), 
					this.canvas.getTreeLock(), SwingUtilities.isEventDispatchThread());
			setResult(retVal);
			return false;
		}
		return (pointer & 1) != 0;
	}

	public void doTask() {
		int guard = MozillaBrowserCanvas.flowGuard;
		boolean blocking = MozillaLockObject.mozillaIsBlocking();
		if (guard == 0) {
			// while Mozilla is blocking, run the task on the Mozilla thread instead
			if (blocking) {
				NativeMozillaLibrary.paintOnMozillaThread(
						new ReturnValueOnMozThread(this.canvas.getTreeLock(), this)
				);
				return;
			}
			task(null);
		}
	}

}
