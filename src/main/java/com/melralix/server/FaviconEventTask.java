package com.melralix.server;

import com.melralix.swing.event.BrowserEvent;

import java.awt.image.BufferedImage;

/**
 * Holds a favicon event.
 */
class FaviconEventTask extends BrowserCanvasTask {
	
	BrowserEvent browserEvent;
	
	/**
	 * Creates an FaviconEventTask.
	 * 
	 * @param canvas The canvas that received the favicon.
	 * @param image The image.
	 */
	public FaviconEventTask(MozillaBrowserCanvas canvas, BufferedImage image) {
		super(canvas);
		browserEvent = new BrowserEvent(canvas);
		browserEvent.setFavicon(image);
	}
	
	/* Fires the favicon on the canvas. */
	public void dispatch() {
		canvas.fireLoadError(browserEvent);
	}

}
