/*
 * Holds a page title and, on propagate, wraps it in a new BrowserEvent sent through the canvas's
 * title-change firing.
 */
package com.melralix.server;

import com.melralix.swing.event.BrowserEvent;

class TitlePropagator extends CanvasEvent {
    
	protected String title;
	public TitlePropagator(MozillaBrowserCanvas canvas, String title) {
		super(canvas);
		this.title = title;
	}

	public void propogate() {
		BrowserEvent event = new BrowserEvent(this.canvas);
		event.setTitle(this.title);
		this.canvas.fireTitleChanged(event);
	}
}
