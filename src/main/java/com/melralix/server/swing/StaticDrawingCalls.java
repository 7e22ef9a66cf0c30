/*
 * Static entry points that turn drawing requests into command objects from the drawtypes package
 * and hand each one to SwingWindow.paintItem along with the target Graphics. Most keep no state of
 * their own; setFont also stores the font on the window, and drawString reads it back, so text is
 * drawn with whatever font was set last. Arguments are passed to the command constructors
 * unchanged, apart from the checks in setClip, the Color built in setColor and the cast in
 * drawTile.
 */
package com.melralix.server.swing;

import com.melralix.server.swing.drawtypes.SwingDrawImage;
import com.melralix.server.swing.drawtypes.SwingDrawLine;
import com.melralix.server.swing.drawtypes.SwingDrawRect;
import com.melralix.server.swing.drawtypes.SwingFillPolygon;
import com.melralix.server.swing.drawtypes.SwingFillRect;
import com.melralix.server.swing.drawtypes.SwingInvertRect;
import com.melralix.server.swing.drawtypes.SwingSetClip;
import com.melralix.server.swing.drawtypes.SwingSetColor;
import com.melralix.server.swing.drawtypes.SwingSetFont;
import com.melralix.server.swing.drawtypes.SwingText;
import com.melralix.server.swing.drawtypes.SwingTileImage;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

public class StaticDrawingCalls
{
	/**
	 * Sets the window's current font metrics as well as painting the command, so later drawString
	 * calls use this font.
	 */
	public static final void setFont(SwingWindow win, SwingFontMetrics font, Graphics graphics)
	{
		SwingSetFont sswf = new SwingSetFont(font, win);
		win.currentFontMetrics = font;
		win.paintItem(sswf, graphics);
	}
	
	/**
	 * With modeFlag 0 the clip is skipped when either side is zero; width 10 with height 0 sets
	 * size to 0 and nothing is painted.
	 */
	public static final void setClip(SwingWindow win, int x, int y, int width, int height, Graphics graphics)
	{
		int size = width;
		if(SwingWindow.modeFlag == 0) {
			if (width == 0)
				return;
			size = height;
		}
		if (size != 0)
			win.paintItem(new SwingSetClip(x, y, width, height), graphics);
	}
	
	public static final void drawString(SwingWindow win, String text, int x, int y, Graphics graphics, int pixels[])
	{
		// The font comes from the window at call time, not from any argument.
		win.paintItem(new SwingText(text, x, y, win.currentFontMetrics, pixels, false), graphics);
	}
	
	/**
	 * java.awt.Color expects each component in 0 to 255 and throws IllegalArgumentException
	 * otherwise.
	 */
	public static final void setColor(SwingWindow win, int r, int g, int b, int a, Graphics graphics)
	{
		Color c = new Color(r, g, b, a);
		win.paintItem(new SwingSetColor(c), graphics);
	}
	
	public static final void drawLine(SwingWindow win, int startx, int starty, int endx, int endy, Graphics graphics)
	{
		win.paintItem(new SwingDrawLine(startx, starty, endx, endy), graphics);
	}
	
	/**
	 * Builds the same line command as drawLine.
	 */
	public static final void drawSTDLine(SwingWindow win, int startx, int starty, int endx, int endy, Graphics graphics)
	{
		win.paintItem(new SwingDrawLine(startx, starty, endx, endy), graphics);
	}
	
	
	
	
	public static final void drawRect(SwingWindow win, int x, int y, int width, int height, Graphics graphics)
	{
		win.paintItem(new SwingDrawRect(x, y, width, height), graphics);
	}
	
	public static final void fillRect(SwingWindow win, int x, int y, int width, int height, Graphics graphics)
	{
		win.paintItem(new SwingFillRect(x, y, width, height), graphics);
	}
	public static final void invertRect(SwingWindow win, int x, int y, int width, int height, Graphics graphics)
	{
		win.paintItem(new SwingInvertRect(x, y, width, height), graphics);
	}
	public static final void flushRect(int x, int y, int width, int height) {}
	public static final void drawEllipse(int x, int y, int width, int height) {}
	public static final void fillEllipse(int x, int y, int width, int height) {}
	public static final void drawArc(int x, int y, int width, int height, float start, float end) {}
	public static final void fillArc(int x, int y, int width, int height, float start, float end) {}
	
	/**
	 * Both corner pairs, destination then source, reach SwingDrawImage as given.
	 */
	public static final void drawImage(SwingWindow win, Image image, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, Graphics graphics)
	{
		win.paintItem(new SwingDrawImage(image, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2), graphics);
		
	}
	/**
	 * src must really be a BufferedImage, or the cast throws ClassCastException.
	 */
	public static final void drawTile(SwingWindow win, Image src, int tx, int ty, int tw, int th, int ox, int oy, Graphics graphics)
	{
		win.paintItem(new SwingTileImage((BufferedImage)src, tx, ty, tw, th, ox, oy), graphics);
	}
	public static final void drawScaledTile(int tx, int ty, int tw, int th, int ox, int oy, int tox, int toy, int hmm) {}
	/**
	 * The vertex array is handed to SwingFillPolygon as is.
	 */
	public static final void fillPolygon(SwingWindow win, int verticies[], Graphics graphics)
	{
		win.paintItem(new SwingFillPolygon(verticies), graphics);
	}
}
