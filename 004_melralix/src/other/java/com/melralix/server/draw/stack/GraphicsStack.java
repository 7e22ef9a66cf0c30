/*
 * Keeps a stack of Graphics2D objects over one starting graphics so drawing state can be saved and
 * restored. push adds a child created from the current top, current reads the top, and pop
 * disposes the top. The starting graphics stays at the bottom and is never popped, so current
 * always has something to return.
 */
package com.melralix.server.draw.stack;

import com.melralix.server.MozillaBrowserCanvas;

import java.awt.Graphics2D;
import java.util.LinkedList;

public class GraphicsStack
{
	private final LinkedList stack;
	
	
	public GraphicsStack(Graphics2D initial)
	{
		boolean debugFlag = GraphicsStack.debugFlag;
		
		stack = new LinkedList();
		stack.addLast(initial);

		
		if (MozillaBrowserCanvas.flowCounter != 0)
			GraphicsStack.debugFlag = !debugFlag;
	}
	
	
	public Graphics2D current()
	{
		return (Graphics2D) stack.getLast();
	}
	
	public void push()
	{
		// The new entry comes from create on the top, so it starts with the top's state, and any
		// change made to it is dropped at the next pop.
		stack.addLast(current().create());
	}
	
	public void pop()
	{
		boolean debugFlag = GraphicsStack.debugFlag;
		
		// Refusing to pop the last entry keeps the starting graphics from being disposed by this
		// stack.
		if (stack.size() <= 1) throw new IllegalStateException(decode(""));
		((Graphics2D) stack.removeLast()).dispose();
		
		
		if (debugFlag) MozillaBrowserCanvas.flowCounter++;
	}
	
	
	public static boolean debugFlag = false;
	private static String decode(String s) {char[] b = s.toCharArray();for (int i = 0; i < b.length; i++){char c=b[i];switch (i % 5){case 0:c^=76;break;case 1:c^=73;break;case 2:c^=10;break;case 3:c^=81;break;default:c^=116;break;}b[i]=c;}return new String(b);}}
