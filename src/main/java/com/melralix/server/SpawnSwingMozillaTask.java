/*
 * Has the native library spawn a browser for the canvas and payload, storing the returned
 * MozillaPointer as the result.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

import javax.swing.SwingUtilities;

class SpawnSwingMozillaTask extends CanvasTask
{
	boolean visibleFlag;
	boolean modalFlag;
	Object payload;
	boolean onEventThread;
	
	public SpawnSwingMozillaTask(MozillaBrowserCanvas canvas, boolean visibleFlag, Object payload)
	{
		super(canvas);
		this.visibleFlag = false;
		modalFlag = false;
		onEventThread = false;
		this.visibleFlag = visibleFlag;
		this.payload = payload;
		// Records the constructing thread, not the one later running execute, and replaces the
		// false set above.
		onEventThread = SwingUtilities.isEventDispatchThread();
	}

	public boolean execute()
	{
		MozillaPointer popupCanvas = 
		   NativeMozillaLibrary.spawnSwingMozilla(
			super.canvas,
			payload,
			onEventThread);
		setResult(popupCanvas);
		return false;
	}

}
