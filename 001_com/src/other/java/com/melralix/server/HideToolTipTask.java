/*
 * A Runnable that calls hideToolTip on the canvas when run.
 */
package com.melralix.server;

class HideToolTipTask implements Runnable {
	private final MozillaBrowserCanvas canvas;

	HideToolTipTask(MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void run() {
		canvas.hideToolTip();
	}
}
