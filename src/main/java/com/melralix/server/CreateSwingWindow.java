/*
 * Builds a SwingWindow for the given window type, stores it as the task result, and wakes one
 * thread waiting on the canvas tree lock.
 */
package com.melralix.server;

import com.melralix.server.pointer.SwingWindowPointer;
import com.melralix.server.swing.SwingWindow;

public class CreateSwingWindow extends CanvasTask implements Runnable{
	
	
	int windowType;
	
	//constructor
	public CreateSwingWindow(MozillaBrowserCanvas mbc, int windowType)
	{
		super(mbc);
		this.windowType = windowType;
	}

	public boolean execute() {
		
		synchronized(canvas.getTreeLock())
		{
			setResult(new SwingWindow(new SwingWindowPointer(windowType)));
			// The notify must happen while holding the tree lock, as Object.notify requires.
			canvas.getTreeLock().notify();
		}
		
		return false;
	}
	
	// Runs the task without a pending flag
	public void run()
	{
		execute();
	}

}
