/*
 * Delivers a URL and target to a BrowserContext's onMessage, but only once the canvas has a set
 * native pointer.
 */
package com.melralix.server;

class DeferredLoadTask extends CanvasTask {

	private final BrowserContext loader;

	private final String url;

	private final String target;

	public DeferredLoadTask(BrowserContext loader, MozillaBrowserCanvas canvas, String url, String target) {
		super(canvas);
		this.loader = loader;
		this.url = url;
		this.target = target;
	}

	/**
	 * With no native pointer yet it returns true and does not call the loader; otherwise it calls
	 * onMessage and returns false.
	 */
	public boolean execute() {
		if (!canvas.getNativePointer().isNotNull()) 
			return true;
		loader.onMessage(url, target);
		return false;
	}
}
