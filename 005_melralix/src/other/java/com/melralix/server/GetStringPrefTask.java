/*
 * Reads a named string preference through the native library and stores the returned string as the
 * task result.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

class GetStringPrefTask extends CanvasTask {

	String prefName;
	public GetStringPrefTask(MozillaBrowserCanvas canvas, String name) {
		super(canvas);
		this.prefName = name;
	}

	public boolean task(TaskContext taskContext) {
		int pointer = this.canvas.getPointer();
		if (MozillaBrowserCanvas.flowGuard == 0) {
			// A zero canvas pointer skips the native call and yields an empty string as the
			// result.
			if (pointer == 0) {
				setResult("");
				return false;
			}

			String retVal = 
				NativeMozillaLibrary.getStringPref(this.prefName, this.canvas.getTreeLock(), SwingUtilities.isEventDispatchThread());
			setResult(retVal);
			return false;
		}
		return (pointer & 1) != 0;
	}

}
