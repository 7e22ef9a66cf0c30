/*
 * Stores a position and a text at construction; when run, it shows a tooltip on the canvas with
 * those values.
 */
package com.melralix.server;

class ShowToolTipTask implements Runnable {
	private final MozillaBrowserCanvas canvas;
	private final int tipX;
	private final int tipY;
	private final String tipText;

	ShowToolTipTask(MozillaBrowserCanvas canvas, int x, int y, String text) {
		this.canvas = canvas;
		this.tipX = x;
		this.tipY = y;
		this.tipText = text;
	}

	public void run() {
		canvas.showToolTip(tipX, tipY, tipText);
	}
}
