/*
 * Base for painters that draw with a single java.awt.Paint, filling either a whole area of a given
 * size or one command's shape with that paint. Subclasses pass the paint in and can read it back
 * through getPaint.
 */
package com.melralix.server.draw.paint;

import com.melralix.server.draw.ShapeDrawCommand;
import com.melralix.server.draw.geometry.Size;
import com.melralix.server.swing.drawtypes.DrawComposite;
import com.melralix.server.util.Graphics2DCasts;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.Rectangle2D;

abstract class AbstractPaintPainter implements Painter
{
	private final Paint paint;
	
	
	public AbstractPaintPainter(Paint paint)
	{
		this.paint = paint;
	}
	
	
	public void paintWithAlpha(Graphics2D g, double alpha, int rule, Size size)
	{
		// A null size means there is no area to fill, so nothing is drawn.
		if (size == null) return;
		Graphics2D g2d = Graphics2DCasts.createGraphics2D(g);
		g2d.setPaint(paint);
		// AlphaComposite rejects an alpha outside 0 to 1; with alpha 0.5 the fill is blended at
		// half strength, using the rule that DrawComposite maps from the given int.
		g2d.setComposite(AlphaComposite.getInstance
			( DrawComposite.toAlphaRule(rule)
			, (float) alpha
			));
		g2d.fill(new Rectangle2D.Double(0, 0, size.getWidth(), size.getHeight()));
	}
	
	public void paintShape(Graphics2D g, ShapeDrawCommand run)
	{
		Graphics2D g2d = Graphics2DCasts.createGraphics2D(g);
		g2d.setPaint(paint);
		g2d.fill(run.getShape());
	}
	
	/**
	 * Nothing is held here that needs releasing.
	 */
	public void release() {}
	
	
	Paint getPaint()
	{
		return paint;
	}
}
