/*
 * Holds one current painter and forwards drawing to it, releasing the old painter whenever a new
 * one is set. A null painter is replaced by NullPainter, so the held painter is never null.
 */
package com.melralix.server.draw.paint;

import com.melralix.server.draw.ShapeDrawCommand;
import com.melralix.server.draw.geometry.Size;

import java.awt.Graphics2D;

public class PainterHolder
{
	private Painter painter;
	
	{
		painter = orNoOp(null);
	}
	
	
	public void setPainter(Painter painter)
	{
		// Release comes first, so passing in the painter already held releases it and then keeps
		// it.
		this.painter.release();
		this.painter = orNoOp(painter);
	}
	
	private static Painter orNoOp(Painter painter)
	{
		if (painter == null) return new NullPainter();
		return painter;
	}
	
	public void paintWithAlpha(Graphics2D g, double alpha, int rule, Size size)
	{
		painter.paintWithAlpha(g, alpha, rule, size);
	}
	
	public void paintShape(Graphics2D g2d, ShapeDrawCommand run)
	{
		painter.paintShape(g2d, run);
	}
	
	public void clear()
	{
		setPainter(null);
	}
	
	public static boolean debugFlag = false;
}
