/*
 * Reacts only to resize events by passing the canvas's current width and height to setSize;
 * hidden, moved and shown events are ignored.
 */
package com.melralix.server;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

class ResizeListener implements ComponentListener {
	private final MozillaBrowserCanvas canvas;

	ResizeListener(MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void componentHidden(ComponentEvent e) {
	}

	public void componentMoved(ComponentEvent e) {
	}

	public void componentResized(ComponentEvent e) {
		// The width and height come from the canvas itself, so setSize is called with the size the
		// canvas already reports.
		canvas.setSize(canvas.getWidth(), canvas.getHeight());
	}

	public void componentShown(ComponentEvent e) {
	}
}
