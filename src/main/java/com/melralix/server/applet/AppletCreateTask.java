/*
 * Queue message that has the loader's wrapper create its applet, then schedules an
 * AppletLayoutTask on the Swing thread with the wrapper's current size and plugin port 0.
 */
package com.melralix.server.applet;

import javax.swing.SwingUtilities;

/**
 * Task to create applet
 *
 */
class AppletCreateTask extends AppletMessage {
	
	private final AppletLoader loader;
	
	AppletCreateTask(AppletLoader loader) {
		super();
		this.loader = loader;
	}

	public boolean performTask() {
		loader.getWrapper().createApplet();
		SwingUtilities.invokeLater(new AppletLayoutTask(loader.getWrapper(), loader.getWrapper().appletWidth, loader.getWrapper().appletHeight, 0));
	    return false;
	}
}
