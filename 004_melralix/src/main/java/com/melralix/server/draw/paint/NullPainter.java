package com.melralix.server.draw.paint;

import com.melralix.server.draw.TextRun2;
import com.melralix.server.draw.geometry.Size2D;

import java.awt.Graphics2D;

public final class NullPainter implements Painter
{
	public NullPainter() {}
	
	
	public void paintWithAlpha(Graphics2D g, double alpha, int rule, Size2D size) {}
	
	public void paintShape(Graphics2D g, TextRun2 run) {}
	
	public void release() {}
}
