/*
 * A painter that draws nothing and holds nothing, used where a painter is required but none has
 * been set, so callers never need a null check.
 */
package com.melralix.server.draw.paint;

import com.melralix.server.draw.ShapeDrawCommand;
import com.melralix.server.draw.geometry.Size;

import java.awt.Graphics2D;

public final class NullPainter implements Painter
{
	public NullPainter() {}
	
	
	public void paintWithAlpha(Graphics2D g, double alpha, int rule, Size size) {}
	
	public void paintShape(Graphics2D g, ShapeDrawCommand run) {}
	
	public void release() {}
}
