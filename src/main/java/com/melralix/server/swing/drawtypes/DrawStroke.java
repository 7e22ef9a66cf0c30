/*
 * Builds a Stroke from numeric line settings at construction and installs it on the graphics when
 * painted.
 */
package com.melralix.server.swing.drawtypes;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Stroke;

public class DrawStroke extends PaintCommand {
	private Stroke stroke;

	public DrawStroke(float width, int lineCap, int lineJoin, float miterLimit, float[] dash, float dashPhase) {
		super();
		// A zero or negative width gets a ZeroWidthStroke, since BasicStroke rejects negative
		// widths with IllegalArgumentException. When renderFlag is zero, the constructor stops
		// here.
		if (width <= 0.0F) {
			this.stroke = new ZeroWidthStroke();
			if (DrawCommand.renderFlag == 0)
				return;
		}
		this.stroke = new BasicStroke(width, capStyle(lineCap), joinStyle(lineJoin), miterLimit, dash, dashPhase);
	}

	/**
	 * Codes 1 and 2 pass through as CAP_ROUND and CAP_SQUARE. Every other value becomes CAP_BUTT
	 * (0).
	 */
	private int capStyle(int lineCap) {
		switch (lineCap) {
		case 1:
			return 1;
		case 2:
			return 2;
		default:
			return 0;
		}
	}

	/**
	 * Codes 1 and 2 pass through as JOIN_ROUND and JOIN_BEVEL. Every other value becomes
	 * JOIN_MITER (0).
	 */
	private int joinStyle(int lineJoin) {
		switch (lineJoin) {
		case 1:
			return 1;
		case 2:
			return 2;
		default:
			return 0;
		}
	}

	protected void paint(Graphics2D graphics) {
		graphics.setStroke(this.stroke);
	}

}
