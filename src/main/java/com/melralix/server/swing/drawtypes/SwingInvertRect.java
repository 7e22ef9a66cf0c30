package com.melralix.server.swing.drawtypes;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

/**
 * Inverts the colours of a rectangle (the engine's drawing call, 001's StaticDrawingCalls).
 */
public class SwingInvertRect extends SwingFillRect {

	public SwingInvertRect(int x, int y, int width, int height) {
		super(x, y, width, height);
	}

	public void draw(Graphics g, Point drawOffset) {
		if (g == null) return;
		// The colour and paint mode are restored afterwards, so the items after this one draw
		// normally.
		Color color = g.getColor();
		// white drawn in XOR mode against black flips every bit of the pixels under it
		g.setColor(Color.white);
		g.setXORMode(Color.black);
		// This uses the parent's fillRect, so the inverted area matches a filled rectangle of the
		// same size.
		super.draw(g, drawOffset);
		g.setPaintMode();
		g.setColor(color);
	}
}
