/*
 * Reacts only to resize events, calling setSize on the canvas with its current width and height.
 * The hidden, moved and shown callbacks do nothing.
 */
package com.melralix.server;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

class CanvasResizeListener
implements ComponentListener {
	private final MozillaBrowserCanvas canvas;

	CanvasResizeListener(final MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void componentHidden(final ComponentEvent componentEvent) {
	}

	public void componentMoved(final ComponentEvent componentEvent) {
	}

	public void componentResized(final ComponentEvent componentEvent) {
		this.canvas.setSize(this.canvas.getWidth(), this.canvas.getHeight());
	}

	public void componentShown(final ComponentEvent componentEvent) {
	}
}
