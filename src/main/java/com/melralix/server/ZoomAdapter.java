/*
 * Filter that accepts a double when the static shouldAntiAliasFor check approves it for this
 * canvas.
 */
package com.melralix.server;

import com.melralix.server.draw.DoubleFilter;

class ZoomAdapter implements DoubleFilter {
	private final MozillaBrowserCanvas canvas;

	ZoomAdapter(final MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public boolean accepts(final double value) {
		return MozillaBrowserCanvas.shouldAntiAliasFor(canvas, value);
	}
}
