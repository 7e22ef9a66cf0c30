package com.melralix.server.swing;

import java.awt.Rectangle;

/** 
 * Runnable task for 'Invoke Later' style threading
 */

class RepaintTask implements Runnable
{
	/** The rectangle. */
	private final Rectangle rectangle;
	
	/** The window. */
	private final SwingWindow window;
	
	/**
	 * Instantiates a new repaint task.
	 * 
	 * @param window the window
	 * @param rectangle the rectangle
	 */
	RepaintTask(SwingWindow window, Rectangle rectangle)
	{
		this.window = window;
		this.rectangle = rectangle;
	}
	
	/**
 * Run.
 */
public void run()
	{
		window.callRepaint(rectangle);
	}
}
