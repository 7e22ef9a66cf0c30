/*
 * Fills the rectangle from the graphics origin to the DrawContext's width and height with solid
 * black; createPainter hands out a fresh instance.
 */
package com.melralix.server.swing.theme;

import java.awt.Color;
import java.awt.Graphics2D;

public class BlackFillPainter extends Theme implements Painter {

	protected Painter createPainter() {

		return new BlackFillPainter();
	}

	public void paint(Graphics2D g, DrawContext p) {
		g.setColor(Color.BLACK);
		g.fillRect(0, 0, p.getWidth(), p.getHeight());

	}

}
