package com.melralix.server.swing.drawtypes;

import java.awt.Graphics;
import java.awt.Point;

/**
 * Draws the outline of a rectangle in the current colour (the engine's drawing call, 001's StaticDrawingCalls).
 */
public class SwingDrawRect extends SwingFillRect {

	public SwingDrawRect(int x, int y, int width, int height) {
		super(x, y, width, height);
	}

	public void draw(Graphics g, Point drawOffset) {
		if (g == null) return;
		// drawRect covers width+1 by height+1 pixels, one more in each direction than fillRect
		// with the same arguments.
		g.drawRect(x + drawOffset.x, y + drawOffset.y, width, height);
	}
}
