/*
 * Reads a named boolean preference through the native library and stores the native int answer,
 * boxed as an Integer, as the task result.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

class GetBoolPrefTask extends CanvasTask {

	String prefName;
	public GetBoolPrefTask(MozillaBrowserCanvas canvas, String name) {
		super(canvas);
		this.prefName = name;
	}

	public boolean task(TaskContext taskContext) {
		int pointer = this.canvas.getPointer();
		if (MozillaBrowserCanvas.flowGuard == 0) {
			// With no native canvas (pointer 0) the native call is skipped and 0 is stored as the
			// result.
			if (pointer == 0) {
				setResult(new Integer(0));
				return false;
			}

			int retVal = 
				NativeMozillaLibrary.getBoolPref(this.prefName, this.canvas.getTreeLock(), SwingUtilities.isEventDispatchThread());
			setResult(new Integer(retVal));
			return false;
		}
		return (pointer & 1) != 0;
	}

}
