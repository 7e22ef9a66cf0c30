package com.melralix.server.draw.paint;

import com.melralix.server.draw.TextRun2;
import com.melralix.server.draw.geometry.Segment2D;
import com.melralix.server.draw.geometry.Size2D;
import com.melralix.server.util.Graphics2DCasts;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.TexturePaint;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

public class TexturePainter implements Painter
{
	private final BufferedImage image;
	private final Segment2D origin;
	
	
	public TexturePainter(BufferedImage image, Segment2D origin)
	{
		this.image = image;
		this.origin = origin;
	}
	
	
	public void paintWithAlpha(Graphics2D g, double alpha, int rule, Size2D size)
	{
	}
	
	public void paintShape(Graphics2D g, TextRun2 run)
	{
		Graphics2D g2d = Graphics2DCasts.createGraphics2D(g);
		Shape shape = run.getShape();
		Rectangle2D bounds = shape.getBounds2D();
		g2d.setPaint(createTexturePaint(bounds.getX(), bounds.getY()));
		g2d.fill(shape);
	}
	
	private TexturePaint createTexturePaint(double x, double y)
	{
		Rectangle2D rect = new Rectangle2D.Double
			( x + origin.getX()
			, y + origin.getY()
			, image.getWidth()
			, image.getHeight()
			);
		return new TexturePaint(image, rect);
	}
	
	public void release()
	{
		image.flush();
	}
}
