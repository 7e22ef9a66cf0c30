package com.melralix.server.applet2;

import com.melralix.server.util.ExceptionSwallower;

/**
 * The body of a worker loop's thread: makes the applet runner on this thread, runs the queued
 * messages against it until the thread is interrupted, then stops the applet.
 */
class WorkerTask implements Runnable {

	private final MessageQueue queue;

	private final AppletRunnerFactory runnerFactory;

	WorkerTask(final MessageQueue queue, final AppletRunnerFactory runnerFactory) {
		this.queue = queue;
		this.runnerFactory = runnerFactory;
	}

	public void run() {
		// The runner is created on this thread, so its ThreadChecker makes this thread the only
		// one allowed to use it.
		final AppletRunner runner = runnerFactory.createRunner(new ThreadChecker());
		try {
			while (true) {
				final LoopMessage message;
				try {
					// An interrupt while waiting is the only way out of the loop.
					message = queue.take();
				} catch (final InterruptedException e) {
					return;
				}
				try {
					message.run(runner);
				} catch (final RuntimeException e) {
					ExceptionSwallower.logIfVerbose(e);
				}
			}
		} finally {
			// This runs however the loop ends, including an Error thrown by a message.
			runner.stop();
		}
	}
}
