package com.melralix.server.swing.drawtypes;

import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.Stroke;

/** Strokes the thinnest line the device can draw, for line widths of zero or less. */
class ZeroWidthStroke implements Stroke {

	/**
	 * A BasicStroke of width 0 draws the thinnest line the device supports. BasicStroke is
	 * immutable, so one instance serves every call.
	 */
	private final Stroke hairline = new BasicStroke(0.0F);

	public Shape createStrokedShape(Shape shape) {
		return hairline.createStrokedShape(shape);
	}
}
