package com.melralix.server;

class DeferredLoadTask extends CanvasBrowserTask {

	private final ResourceLoader loader;

	private final String url;

	private final String target;

	public DeferredLoadTask(ResourceLoader loader, MozillaBrowserCanvas canvas, String url, String target) {
		super(canvas);
		this.loader = loader;
		this.url = url;
		this.target = target;
	}

	public boolean execute() {
		if (!canvas.getNativePointer().isValid()) 
			return true;
		loader.load(url, target);
		return false;
	}
}
