/*
 * Fills a command's shape with a paint whose pattern is shifted by the point the command carries,
 * while the shape itself stays where it was. Whole-area fills are inherited unshifted.
 */
package com.melralix.server.draw.paint;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.draw.ShapeDrawCommand;
import com.melralix.server.draw.geom.Point2;
import com.melralix.server.util.Graphics2DCasts;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.geom.AffineTransform;

public class OffsetPaintPainter extends AbstractPaintPainter
{
	public OffsetPaintPainter(Paint paint)
	{
		super(paint);
	}
	
	public void paintShape(Graphics2D g2d, ShapeDrawCommand run)
	{
		boolean debugFlag = PainterHolder.debugFlag;
		
		Graphics2D d2 = Graphics2DCasts.createGraphics2D(g2d);
		d2.setPaint(getPaint());
		Shape shape = run.getShape();
		Point2 offset = run.getPaint();
		double x = offset.getX();
		double y = offset.getY();
		// Translating the graphics by (x, y) and the shape by (-x, -y) cancel out for the shape
		// but move the paint's origin. With offset (5, 3), a shape at (10, 10) is still filled at
		// (10, 10), while a gradient anchored at (0, 0) now starts at (5, 3).
		d2.translate(x, y);
		d2.fill(AffineTransform.
			getTranslateInstance(-x, -y).
			createTransformedShape(shape));
		
		if (debugFlag) MozillaBrowserCanvas.debugMode++;
	}
}
