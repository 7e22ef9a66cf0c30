/*
 * Fills a command's shape with an image repeated as a texture. The tiles are anchored at the
 * shape's bounding-box corner, moved by a fixed origin. The image is flushed on release.
 */
package com.melralix.server.draw.paint;

import com.melralix.server.draw.ShapeDrawCommand;
import com.melralix.server.draw.geometry.Offset;
import com.melralix.server.draw.geometry.Size;
import com.melralix.server.util.Graphics2DCasts;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.TexturePaint;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

public class TexturePainter implements Painter
{
	private final BufferedImage image;
	private final Offset origin;
	
	
	public TexturePainter(BufferedImage image, Offset origin)
	{
		this.image = image;
		this.origin = origin;
	}
	
	
	public void paintWithAlpha(Graphics2D g, double alpha, int rule, Size size)
	{
	}
	
	public void paintShape(Graphics2D g, ShapeDrawCommand run)
	{
		Graphics2D g2d = Graphics2DCasts.createGraphics2D(g);
		Shape shape = run.getShape();
		Rectangle2D bounds = shape.getBounds2D();
		g2d.setPaint(createTexturePaint(bounds.getX(), bounds.getY()));
		g2d.fill(shape);
	}
	
	private TexturePaint createTexturePaint(double x, double y)
	{
		// Each tile is image-sized, and the tiling starts at the bounds corner plus origin. Bounds
		// at (40, 30), origin (5, -5) and a 16 by 16 image give tiles at (45, 25), (61, 25) and so
		// on in every direction.
		Rectangle2D rect = new Rectangle2D.Double
			( x + origin.getDx()
			, y + origin.getDy()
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
