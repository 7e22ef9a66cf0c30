package com.melralix.server.applet2;

/**
 * Lays out and shows a started applet, on the event thread.
 */
class ShowAppletTask implements Runnable {

	private final AppletSession session;
	private final AppletHost applet;

	ShowAppletTask(final AppletSession session, final AppletHost applet) {
		this.session = session;
		this.applet = applet;
	}

	public void run() {
		// Validate comes first so the applet is laid out before it becomes visible.
		applet.validate();
		applet.show();
	}
}
