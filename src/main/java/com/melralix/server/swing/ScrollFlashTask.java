/*
 * Keeps re-posting itself to the Swing event queue until the clock passes the deadline, then tells
 * the bar to clear its task; setTimeout can move that deadline from another thread while polling
 * continues.
 */
package com.melralix.server.swing;

import javax.swing.SwingUtilities;

class ScrollFlashTask implements Runnable {

	long timeout;
	SwingScrollBar bar;
	
	private final SwingScrollBar adaptee;

	public ScrollFlashTask(SwingScrollBar adaptee,SwingScrollBar bar, long timeout) {
		this.adaptee=adaptee;
		
		this.timeout = timeout;
		this.bar = bar;
	}

	public synchronized void setTimeout(long timeout) {
		this.timeout = timeout;
	}

	public synchronized long getTimeout() {
		return timeout;
	}

	public void run() {
		if (System.currentTimeMillis() < getTimeout()) {
			SwingUtilities.invokeLater(this);
			
		} else {
			bar.clearTimeoutTask();
		}
	}
}
