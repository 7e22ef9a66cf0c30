package com.melralix.server;

import javax.swing.SwingUtilities;

public class CertificateNameListTask extends ResultTask {

	public CertificateNameListTask(MozillaBrowserCanvas c) {
		super(c);
	}

	public boolean execute() {
		String[] names = null;
		if (canvas.getBrowserPointer().isValid()) {
			names = NativeMozillaLibrary.getCertificateNameList(canvas
					.getTreeLock(), SwingUtilities.isEventDispatchThread());
		}

		setResult(names);
		return false;
	}

	public void run() {
		if (RenderSupport.isDispatchRequired()) {
			TaskQueue.post(new TaskDispatch(canvas.getTreeLock(), this));
			if(!NativeMozillaLibrary.abortRequested)return;
		}
		execute();
	}

}
