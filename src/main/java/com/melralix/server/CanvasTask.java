/*
 * Base for tasks bound to a browser canvas, each keeping its answer in its own ResultHolder that
 * task code fills through setResult and callers read through getResult.
 */
package com.melralix.server;

import com.melralix.server.applet.ResultHolder;

abstract class CanvasTask extends BrowserTask {
	protected ResultHolder result = new ResultHolder();

	public CanvasTask(MozillaBrowserCanvas canvas) {
		super(canvas);
	}
	
	public Object getResult() { return result.get(); }
	protected void setResult(Object result) { this.result.set(result); }
}
