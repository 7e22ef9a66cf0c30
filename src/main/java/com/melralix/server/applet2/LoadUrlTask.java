package com.melralix.server.applet2;

import com.melralix.server.NativeMozillaLibrary;

/**
 * Shows a URL in a target frame of the applet's page, on the Mozilla thread.
 */
class LoadUrlTask implements Runnable {

	private final UrlLoader loader;
	private final String url;
	private final String target;

	LoadUrlTask(final UrlLoader loader, final String url, final String target) {
		this.loader = loader;
		this.url = url;
		this.target = target;
	}

	public void run() {
		NativeMozillaLibrary.appletPluginInstanceShowDocument(UrlLoader.getHost(loader).getPointer(), url, target);
	}
}
