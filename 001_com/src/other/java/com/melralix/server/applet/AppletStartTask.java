/*
 * Queue message run after layout: it initializes and starts the wrapper's applet if one exists,
 * then schedules a PanelRefresher on the Swing event thread.
 */
package com.melralix.server.applet;

import javax.swing.SwingUtilities;

/**
 * Task to start the applet
 *
 */
class AppletStartTask extends AppletMessage {
	
	private final AppletLayoutTask layoutTask;
	
	AppletStartTask(AppletLayoutTask parent) {
		super();
		this.layoutTask = parent;
	}

	public boolean performTask() {
		if (layoutTask.getWrapper().applet != null) {
			layoutTask.getWrapper().initApplet();
			layoutTask.getWrapper().start();
		}
	    SwingUtilities.invokeLater(new PanelRefresher(this));
	    return false;
	}
	
	AppletLayoutTask getLayoutTask() { return this.layoutTask; }
}
