package com.melralix.server.applet2;

/**
 * Takes the destroyed applet out of its container, on the event thread.
 */
class AppletUpdateTask implements Runnable {

	private final DispatchRunner runner;

	AppletUpdateTask(final DispatchRunner runner) {
		this.runner = runner;
	}

	/**
	 * Queued with invokeLater, so it runs after event tasks queued earlier.
	 */
	public void run() {
		DispatchRunner.getTarget(runner).detach();
	}
}
