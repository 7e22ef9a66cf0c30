/*
 * Runnable that calls invalidate on the canvas when run, so invalidation can be queued.
 */
package com.melralix.server;

class InvalidateRunnable
implements Runnable {
	private final MozillaBrowserCanvas canvas;

	InvalidateRunnable(final MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void run() {
		this.canvas.invalidate();
	}
}
