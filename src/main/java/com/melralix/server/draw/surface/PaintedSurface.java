/*
 * A surface that also carries the painter able to draw its content elsewhere; SurfaceStack hands
 * that painter back when the surface is popped.
 */
package com.melralix.server.draw.surface;

import com.melralix.server.draw.paint.Painter;
import com.melralix.server.draw.stack.GraphicsStack;

public class PaintedSurface extends Surface
{
	private final Painter painter;
	
	
	public PaintedSurface(GraphicsStack graphics, int width, int height, Painter painter)
	{
		super(graphics, width, height);
		this.painter = painter;
	}
	
	
	public Painter getPainter()
	{
		return painter;
	}
}
