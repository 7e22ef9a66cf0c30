package com.melralix.server.applet;

/**
 * Container for a result that is set once and waited for.
 * 
 */
public class ResultHolder {
	/**
	 * Wait time in ms
	 * 
	 */
	protected final int WAIT_TIME = 20;	
	protected Object result = null;
	protected boolean noResult = true;
		
	public synchronized void set(Object r) {
		if (!noResult) return;
		this.result = r;
		this.noResult = false;
		this.notify();
	}
	
	public synchronized Object get() {
		while (this.noResult) {
			try {
				this.wait(WAIT_TIME);
			} catch(InterruptedException ex) {
				// keep waiting
			}
		}
		return result;
	}
	
	public synchronized Object get(int timeout) {
	    int timeSpent = 0;
	    while (noResult && timeSpent < timeout) {
	        try {
	            this.wait(WAIT_TIME);
	            timeSpent += WAIT_TIME;
	        } catch(InterruptedException ex) {
	            // keep waiting
	        }
	    }
	    return result;
	}
	
	public boolean noResult() { return noResult; }	
}
