package com.melralix.server.draw.paint;

import com.melralix.server.draw.TextRun2;
import com.melralix.server.draw.geometry.Size2D;

import java.awt.Graphics2D;

public interface Painter
{
	void paintWithAlpha(Graphics2D g, double alpha, int rule, Size2D size);
	
	void paintShape(Graphics2D g2d, TextRun2 run);
	
	void release();
}
