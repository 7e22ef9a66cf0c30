package com.melralix.server.swing.drawtypes;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

/**
 * Sets the colour the items after it draw in (the engine's drawing call, 001's StaticDrawingCalls).
 */
public class SwingSetColor extends DrawQueueItem {

	Color color;

	public SwingSetColor(Color color) {
		this.color = color;
	}

	public void draw(Graphics g, Point drawOffset) {
		if (g == null) return;
		// The colour stays on g for every later item until another colour is set.
		g.setColor(color);
	}
}
