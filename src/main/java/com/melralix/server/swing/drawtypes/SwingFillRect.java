package com.melralix.server.swing.drawtypes;

import java.awt.Graphics;
import java.awt.Point;

/**
 * Draws a filled rectangle in the current colour (the engine's drawing call, 001's StaticDrawingCalls).
 */
public class SwingFillRect extends DrawQueueItem {

	int x;
	int y;
	int width;
	int height;

	public SwingFillRect(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * A null graphics skips drawing. The offset is added on each call, so the stored position
	 * never changes.
	 */
	public void draw(Graphics g, Point drawOffset) {
		if (g == null) return;
		g.fillRect(x + drawOffset.x, y + drawOffset.y, width, height);
	}
}
