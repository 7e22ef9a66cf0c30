package com.melralix.server;

/**
 * Hands a single result from one thread to another that waits for it.
 */
public class ResultHolder {
	protected final int WAIT_TIME = 20;
	protected Object result = null;
	protected boolean noResult = true;


	public synchronized void set(Object r) {
		if (noResult == true) {
			result = r;
			noResult = false;
			notify();
		}
	}



	public synchronized Object get() {
		while (noResult == true) {
			try {
				wait(WAIT_TIME);
			}
			catch (InterruptedException ex) {
				// keep waiting until a result has been set
			}
		}
		return(
				result
				);
	}



	public boolean noResult() {
		return(
				noResult
				);
	}
}
