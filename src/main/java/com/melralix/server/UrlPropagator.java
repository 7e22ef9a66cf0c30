/*
 * Holds a new location URL and, on propagate, wraps it in a new BrowserEvent sent through the
 * canvas's location-change firing.
 */
package com.melralix.server;

import com.melralix.swing.event.BrowserEvent;

class UrlPropagator extends CanvasEvent {
    
	protected String url;
	public UrlPropagator(MozillaBrowserCanvas canvas, String url) {
		super(canvas);
		this.url = url;
	}

	public void propogate() {
	    BrowserEvent event = new BrowserEvent(this.canvas);
	    event.setURL(this.url);
	    this.canvas.fireLocationChanged(event);
	}
}
