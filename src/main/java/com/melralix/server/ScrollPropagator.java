/*
 * Carries a scroll position for one document and, when propagated, fires a new ScrollEvent built
 * from the document, both coordinates and the canvas through the document rather than the canvas.
 */
package com.melralix.server;

import com.melralix.dom.server.ServerDocument;
import com.melralix.swing.event.ScrollEvent;

class ScrollPropagator extends CanvasEvent {
	
	long scrollPositionX, scrollPositionY;
	ServerDocument document;
	public ScrollPropagator(MozillaBrowserCanvas canvas, ServerDocument document, long scrollPositionX,
			long scrollPositionY) {
		super(canvas);
		this.scrollPositionX = scrollPositionX;
		this.scrollPositionY = scrollPositionY;
		this.document = document;
	}

	public void propogate() {
		ScrollEvent event = new ScrollEvent(this.document, scrollPositionX, scrollPositionY, this.canvas);
		document.fireScrollPositionChange(event);
	}
}
