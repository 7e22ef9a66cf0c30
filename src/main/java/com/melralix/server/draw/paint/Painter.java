/*
 * Common contract for drawing either a sized area with blending or a single shape command, plus
 * release for freeing whatever the implementation holds.
 */
package com.melralix.server.draw.paint;

import com.melralix.server.draw.ShapeDrawCommand;
import com.melralix.server.draw.geometry.Size;

import java.awt.Graphics2D;

public interface Painter
{
	void paintWithAlpha(Graphics2D g, double alpha, int rule, Size size);
	
	void paintShape(Graphics2D g2d, ShapeDrawCommand run);
	
	void release();
}
