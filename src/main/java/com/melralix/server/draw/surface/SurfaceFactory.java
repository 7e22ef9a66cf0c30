/*
 * Creates offscreen painted surfaces. Each gets a fresh render target cleared to transparent, a
 * graphics stack over it, and an ImagePainter that draws the result back in place. createClipped
 * sizes the image to the caller's clip, capped at a maximum, and shifts drawing so the clip's
 * corner becomes the image origin. createAt makes an unshifted image whose painter sits at a given
 * offset.
 */
package com.melralix.server.draw.surface;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.draw.RenderMode;
import com.melralix.server.draw.geometry.Offset;
import com.melralix.server.draw.paint.ImagePainter;
import com.melralix.server.draw.stack.GraphicsStack;
import com.melralix.server.swing.SwingWindow;
import com.melralix.server.util.Checks;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

public class SurfaceFactory
{
	private final GraphicsConfiguration config;
	private final RenderTargetFactory factory;
	
	
	public SurfaceFactory(GraphicsConfiguration config, RenderTargetFactory factory)
	{
		Checks.checkNotNull(config, decode(""));
		Checks.checkNotNull(factory, decode(""));
		this.config = config;
		this.factory = factory;
	}
	
	
	public PaintedSurface createClipped(RenderMode policy, int maxWidth, int maxHeight, Graphics2D g)
	{
		boolean isDebug = RenderTarget.counter != 0;
		
		Checks.checkNotNull(g, decode(""));
		Shape clip = g.getClip();
		if (clip == null)
		{
			return render
				( policy
				, maxWidth
				, maxHeight
				, new Offset(0, 0)
				, new Offset(0, 0)
				, g
				);
		}
		Rectangle2D intersection = clip.getBounds2D();
		Rectangle2D imageBounds = new Rectangle2D.Double
			( intersection.getX()
			, intersection.getY()
			, maxWidth
			, maxHeight
			);
		// The second rectangle shares the clip's corner, so the intersection keeps that corner and
		// caps width and height at the maximum. Clip bounds (10.5, 20, 300, 50) with a 200 by 100
		// maximum give (10.5, 20, 200, 50).
		Rectangle2D.intersect
			( intersection
			, imageBounds
			, intersection
			);
		int x = (int) Math.ceil(intersection.getWidth());
		int y = (int) Math.ceil(intersection.getHeight());
		// Fractional sizes round up, so a width of 199.2 becomes 200. An empty clip still yields a
		// 1 by 1 image, since 0 becomes 1.
		int width = Math.max(1, x);
		int height = Math.max(1, y);
		Offset paintOffset = new Offset(0, 0);
		Offset imageOffset = new Offset
			( intersection.getX()
			, intersection.getY()
			);
		
		PaintedSurface result = render(policy, width, height, paintOffset, imageOffset, g);
		
		if (isDebug) MozillaBrowserCanvas.debugMode++;
		
		return result;
	}
	
	public PaintedSurface createAt(RenderMode policy, int width, int height, Offset paintOffset)
	{
		return render(policy, width, height, paintOffset, new Offset(0, 0), null);
	}
	
	
	private PaintedSurface render
		( RenderMode policy
		, int width
		, int height
		, Offset paintOffset
		, Offset imageOffset
		, Graphics2D g
		)
	{
		RenderTarget image = factory.create(config, width, height, policy);
		Graphics2D imageDraw = image.createGraphics();
		SwingWindow.setStrokeControl(imageDraw);
		imageDraw.setBackground(new Color(0, 0, 0, 0));
		// Clearing with a fully transparent background makes the image start out empty.
		imageDraw.clearRect(0, 0, image.getWidth(), image.getHeight());
		
		// Drawing in caller coordinates then lands shifted by imageOffset; in the example above, a
		// point at (10.5, 20) lands at the image's (0, 0).
		imageDraw.translate(-imageOffset.getDx(), -imageOffset.getDy());
		
		// The clip is copied after the translate, so it is read in the caller's coordinates and
		// lines up with the shifted image.
		if (g != null) copyState(g, imageDraw);
		
		GraphicsStack graphicsStack = new GraphicsStack(imageDraw);
		// The painter draws the image back at paintOffset plus imageOffset, which returns clipped
		// content to where the caller drew it.
		ImagePainter imagePainter = new ImagePainter(image, paintOffset.add(imageOffset));
		
		return new PaintedSurface
			( graphicsStack
			, width
			, height
			, imagePainter
			);
	}
	
	private void copyState(Graphics2D source, Graphics2D target)
	{
		target.setClip(source.getClip());
		target.setColor(source.getColor());
		target.setStroke(source.getStroke());
	}
	
	
	private static String decode(String s)
	{
		char[] b = s.toCharArray();
		for (int i = 0; i < b.length; i++)
		{
			char c = b[i];
			switch (i % 5)
			{
			case 0:
				c ^= 7;
				break;
			case 1:
				c ^= 126;
				break;
			case 2:
				c ^= 37;
				break;
			case 3:
				c ^= 5;
				break;
			default:
				c ^= 8;
				break;
			}
			b[i] = c;
		}
		return new String(b);
	}
}
