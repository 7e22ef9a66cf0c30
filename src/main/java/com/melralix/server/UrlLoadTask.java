/*
 * Loads a URL into a canvas's native browser through the native loadURL call.
 */
package com.melralix.server;

class UrlLoadTask extends CanvasTask {

	protected String url;

	/**
	 * The constructor returns normally only when url is non-null and abortRequested is clear. In
	 * every other case it throws NullPointerException.
	 */
	public UrlLoadTask(MozillaBrowserCanvas canvas, String url) {
		super(canvas);
		if (url != null) {
			this.url = url;
			if (!NativeMozillaLibrary.abortRequested) {
				return;
			}
		}
		throw new NullPointerException();
	}

	public boolean execute() {
		NativeMozillaLibrary.loadURL(canvas.getNativePointer(), url);
		return false;
	}

}
