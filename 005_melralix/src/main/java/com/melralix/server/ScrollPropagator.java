package com.melralix.server;

import com.melralix.dom.server.Document;
import com.melralix.swing.event.ScrollEvent;

class ScrollPropagator extends CanvasEvent {
	
	long scrollPositionX, scrollPositionY;
	Document document;
	public ScrollPropagator(MozillaBrowserCanvas canvas, Document document, long scrollPositionX,
			long scrollPositionY) {
		super(canvas);
		this.scrollPositionX = scrollPositionX;
		this.scrollPositionY = scrollPositionY;
		this.document = document;
	}

	public void propogate() {
		ScrollEvent event = new ScrollEvent(this.document, scrollPositionX, scrollPositionY, this.canvas);
		document.scrollOnScrollPositionChangePropogator(event);
	}
}
