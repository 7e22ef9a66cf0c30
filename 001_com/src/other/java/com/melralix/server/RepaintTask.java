/*
 * A Runnable that calls invalidate on the canvas when run.
 */
package com.melralix.server;

class RepaintTask implements Runnable {
	private final MozillaBrowserCanvas canvas;

	RepaintTask(MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void run() {
		canvas.invalidate();
	}
}
