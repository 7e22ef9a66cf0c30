/*
 * Fetches the list of certificate names from the native library as the task result, and runs on
 * the Mozilla thread when NativeInit reports pending work.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

public class CertificateNameListTask extends ResultTask {

	public CertificateNameListTask(MozillaBrowserCanvas c) {
		super(c);
	}

	public boolean execute() {
		String[] names = null;
		// If the native pointer is null, the result stays null.
		if (canvas.getNativePointer().isNotNull()) {
			names = NativeMozillaLibrary.getCertificateNameList(canvas
					.getTreeLock(), SwingUtilities.isEventDispatchThread());
		}

		setResult(names);
		return false;
	}

	public void run() {
		if (NativeInit.hasPendingWork()) {
			NativeMozillaLibrary.runOnMozillaThread(new ReturnValueOnMozThread(canvas.getTreeLock(), this));
			// After the handoff, execution continues here only if abortRequested is set.
			if(!NativeMozillaLibrary.abortRequested)return;
		}
		execute();
	}

}
