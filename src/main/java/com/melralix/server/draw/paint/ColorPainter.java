/*
 * Fills areas and shapes with one solid color, using the shared paint-filling logic.
 */
package com.melralix.server.draw.paint;

import java.awt.Color;

public class ColorPainter extends AbstractPaintPainter
{
	public ColorPainter(Color color)
	{
		super(color);
	}
}
