package com.melralix.server.swing.theme;

import com.melralix.server.swing.SwingWindow;

import java.awt.Graphics;

import javax.swing.JToolTip;

/**
 * Draws the background and border of a tool tip in the look and feel's colours (005's SwingNativeTheme).
 */
public class SwingTooltipTheme extends SwingBaseTheme
{
	/**
	 * One tool tip per instance, resized and repainted on every draw instead of being recreated.
	 */
	JToolTip toolTip = new JToolTip();

	public SwingBaseTheme copyInstance()
	{
		return new SwingTooltipTheme();
	}

	public void draw(Graphics g, SwingWindow win, int x, int y, int width, int height, int state, boolean enabled)
	{
		toolTip.setSize(width, height);
		// Shifts to (x, y) and back, so the caller's graphics origin is unchanged afterwards.
		g.translate(x, y);
		toolTip.paint(g);
		g.translate(-x, -y);
	}
}
