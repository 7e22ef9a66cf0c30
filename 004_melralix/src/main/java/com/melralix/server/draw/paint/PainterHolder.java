package com.melralix.server.draw.paint;

import com.melralix.server.draw.TextRun2;
import com.melralix.server.draw.geometry.Size2D;

import java.awt.Graphics2D;

public class PainterHolder
{
	private Painter painter;
	
	{
		painter = orNoOp(null);
	}
	
	
	public void setPainter(Painter painter)
	{
		this.painter.release();
		this.painter = orNoOp(painter);
	}
	
	private static Painter orNoOp(Painter painter)
	{
		if (painter == null) return new NullPainter();
		return painter;
	}
	
	public void paintWithAlpha(Graphics2D g, double alpha, int rule, Size2D size)
	{
		painter.paintWithAlpha(g, alpha, rule, size);
	}
	
	public void paintShape(Graphics2D g2d, TextRun2 run)
	{
		painter.paintShape(g2d, run);
	}
	
	public void clear()
	{
		setPainter(null);
	}
	
	public static boolean debugFlag = false;
}
