package com.melralix.server.applet2;

/**
 * Starts a worker loop's thread, waits for it to end, then releases the applet's class loader.
 */
class LoopRunnable implements Runnable {

	private final WorkerLoop loop;

	LoopRunnable(final WorkerLoop loop) {
		this.loop = loop;
	}

	public void run() {
		final Thread thread = WorkerLoop.getThread(loop);
		thread.start();
		try {
			thread.join();
		} catch (final InterruptedException e) {
			Thread.currentThread().interrupt();
			return;
		}
		WorkerLoop.getHandler(loop).release();
	}
}
