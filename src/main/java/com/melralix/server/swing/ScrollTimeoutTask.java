package com.melralix.server.swing;

import javax.swing.SwingUtilities;

/**
 * scroll timeout task 
 * used for smooth scrolling;
 * reschedules itself until the timeout has passed
 */
 class ScrollTimeoutTask implements Runnable {
	long timeout;
	SwingScrollBar scrollBar;
	private final SwingScrollBar owner;
	
	public ScrollTimeoutTask(SwingScrollBar owner, SwingScrollBar scrollBar, long timeout)
	{
		this.owner = owner;
		this.timeout = timeout;
		this.scrollBar = scrollBar;
	}
	
	public synchronized void setTimeout(long timeout)
	{
		this.timeout = timeout;
	}
	
	public synchronized long  getTimeout()
	{
		return timeout;
	}
	
	/**
	 * if the timeout has passed
	 * clear the scroll bar's pending task,
	 * otherwise schedule again
	 */
	public void run()
	{		
		//check to see if we have fired
		if(System.currentTimeMillis() >= getTimeout())
		{
			scrollBar.clearTimeoutTask();
			return;
		}
		else
		{			
			//schedule again
			SwingUtilities.invokeLater(this);
		}
	}
}
