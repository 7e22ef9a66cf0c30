/*
 * A drawing surface of fixed size over a GraphicsStack, so callers can save and restore graphics
 * state with push and pop. The width and height are kept as given, not read from the graphics.
 */
package com.melralix.server.draw.surface;

import com.melralix.server.draw.stack.GraphicsStack;
import com.melralix.server.util.Checks;

import java.awt.Graphics2D;

public class Surface
{
	private final GraphicsStack graphics;
	private final int width;
	private final int height;
	
	
	public Surface(GraphicsStack graphics, int width, int height)
	{
		Checks.checkNotNull(graphics, decode(""));
		this.graphics = graphics;
		this.width = width;
		this.height = height;
	}
	
	
	public Graphics2D getGraphics()
	{
		return graphics.top();
	}
	
	public void push()
	{
		graphics.push();
	}
	
	public void pop()
	{
		graphics.pop();
	}
	
	public int getWidth()
	{
		return width;
	}
	
	public int getHeight()
	{
		return height;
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
				c ^= 68;
				break;
			case 1:
				c ^= 6;
				break;
			case 2:
				c ^= 72;
				break;
			case 3:
				c ^= 38;
				break;
			default:
				c ^= 34;
				break;
			}
			b[i] = c;
		}
		return new String(b);
	}
}
