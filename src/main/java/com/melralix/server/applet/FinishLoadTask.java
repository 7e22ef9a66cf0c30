/*
 * A task queued by LayoutRunnable once the applet sits in its panel. On the task thread it
 * prepares and runs applet init when an applet exists, then schedules ShowRunnable on the Swing
 * event thread to reveal and size it.
 */
package com.melralix.server.applet;

import javax.swing.SwingUtilities;

class FinishLoadTask extends WaitableTask {

	private final LayoutRunnable owner;

	FinishLoadTask(final LayoutRunnable o) {
		super();
		this.owner = o;
	}

	public boolean execute() {

		if (LayoutRunnable.getWrapper(this.owner).applet != null) {

			AppletWrapper.prepareAppletInit(LayoutRunnable.getWrapper(this.owner));

			LayoutRunnable.getWrapper(this.owner).initApplet();

		}

		SwingUtilities.invokeLater(new ShowRunnable(this));

		return false;

	}

	/**
	 * Static accessor that ShowRunnable uses to reach the wrapper and size.
	 */
	static LayoutRunnable getRunnable(final FinishLoadTask o) {
		return o.owner;
	}

}
