package com.melralix.server;

/**
 * Calls <code>hideTooltip()</code> on the canvas.
 */
final class RepaintTask implements Runnable
{
	/**
	 * Owner
	 */
	private final MozillaBrowserCanvas canvas;
	
	/**
	 * Constructor
	 */
	RepaintTask(MozillaBrowserCanvas canvas) 
	{
		this.canvas = canvas; 
	}
	
   /** @inheritDoc */
	public void run() 
	{          
	   canvas.hideTooltip();
	}
 
}
