package com.melralix.server;

import com.melralix.swing.event.JavascriptEvent;

/**
 * Holds an event struct with information about a javascript status change.
 */
class JavascriptStatusTask extends BrowserCanvasTask {
	
	protected String status;
	
	/**
	 * Creates a JavascriptStatusTask.
	 * 
	 * @param canvas The canvas that received the status.
	 * @param status The javascript status.
	 */
	public JavascriptStatusTask(MozillaBrowserCanvas canvas, String status) {
		super(canvas);
		this.status = status;
	}
	
	/* Fires the javascript status event on the canvas. */
	public void dispatch() {
		JavascriptEvent javaScriptEvent = new JavascriptEvent(canvas);
		javaScriptEvent.setJavascriptStatus(status);
		canvas.fireJavascriptStart(javaScriptEvent);
	}

}
