/*
 * Base for queued tasks: execute does the work, putResult posts a value, and getResult waits up to
 * TIMEOUT_MS for it.
 */
package com.melralix.server.applet;

public abstract class WaitableTask {

	protected BlockingValue queue = new BlockingValue();
	
	private final static int TIMEOUT_MS=2000;
	
	public abstract boolean execute();
	
	public boolean isDeferred() {
		return false;
	}

	public Object getResult() {
		return queue.takeWithTimeout(TIMEOUT_MS);
	}

	protected void putResult(Object o) {
		queue.put(o);
	}

}
