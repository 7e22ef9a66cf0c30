/*
 * Stack of painted surfaces over a fixed base surface. top gives the most recently pushed surface,
 * or the base when none is pushed. popPainter removes the top surface and returns its painter, so
 * its content can be drawn onto whatever is now on top. The base itself can't be popped.
 */
package com.melralix.server.draw.surface;

import com.melralix.server.draw.paint.Painter;
import com.melralix.server.util.Checks;

import java.util.LinkedList;

public class SurfaceStack
{
	private final Surface base;
	private final LinkedList stack;
	
	{
		stack = new LinkedList();
	}
	
	
	public SurfaceStack(Surface base)
	{
		Checks.checkNotNull(base, decode(""));
		this.base = base;
	}
	
	
	public void push(PaintedSurface surface)
	{
		Checks.checkNotNull(surface, decode(""));
		stack.addLast(surface);
	}
	
	public Painter popPainter()
	{
		// Popping with nothing pushed throws IllegalStateException rather than touching the base.
		if (stack.isEmpty()) throw new IllegalStateException(decode(""));
		return pop().getPainter();
	}
	
	private PaintedSurface pop()
	{
		if (stack.isEmpty()) throw new IllegalStateException(decode(""));
		return (PaintedSurface) stack.removeLast();
	}
	
	public Surface top()
	{
		if (stack.isEmpty()) return base;
		return (Surface) stack.getLast();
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
				c ^= 25;
				break;
			case 1:
				c ^= 7;
				break;
			case 2:
				c ^= 59;
				break;
			case 3:
				c ^= 95;
				break;
			default:
				c ^= 16;
				break;
			}
			b[i] = c;
		}
		return new String(b);
	}
}
