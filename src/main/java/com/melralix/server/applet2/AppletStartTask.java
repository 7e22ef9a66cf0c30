package com.melralix.server.applet2;

/**
 * Hides the applet on the event thread before it is stopped.
 */
class AppletStartTask implements Runnable {

	private final DispatchRunner runner;

	AppletStartTask(final DispatchRunner runner) {
		this.runner = runner;
	}

	/**
	 * invokeOnEventThread waits for this, so hide finishes before stop.
	 */
	public void run() {
		DispatchRunner.getTarget(runner).hide();
	}
}
