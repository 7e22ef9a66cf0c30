package com.melralix.server.applet2;

/**
 * Starts a worker loop's thread, waits for it to end, then releases the applet's class loader.
 */
class LoopRunnable implements Runnable {

	private final Thread thread;
	private final ClassLoaderContext context;

	LoopRunnable(final Thread thread, final ClassLoaderContext context) {
		this.thread = thread;
		this.context = context;
	}

	/**
	 * Blocks until the loop's thread ends.
	 */
	public void run() {
		thread.start();
		try {
			thread.join();
		} catch (final InterruptedException e) {
			Thread.currentThread().interrupt();
			return;
		}
		// Reached only after a completed join.
		context.release();
	}
}
