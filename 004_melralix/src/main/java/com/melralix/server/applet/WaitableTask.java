package com.melralix.server.applet;

public abstract class WaitableTask {

	protected ResultQueue queue = new ResultQueue();
	
	private final static int TIMEOUT_MS=2000;
	
	public abstract boolean execute();
	
	public boolean isDeferred() {
		return false;
	}

	public Object getResult() {
		return queue.poll(TIMEOUT_MS);
	}

	protected void putResult(Object o) {
		queue.put(o);
	}

}
