package com.melralix.server.applet2;

/**
 * Starts the applet in its container at the plug-in's size, or resizes it when it runs; the
 * page's scripts waiting for the applet stop waiting when this ends, whether it came up or not.
 */
class StartTask implements LoopMessage {

	private final AppletPluginController controller;

	private final AppletContainer container;

	private final AppletDimensions dimensions;

	StartTask(final AppletPluginController controller, final AppletContainer container, final AppletDimensions dimensions) {
		this.controller = controller;
		this.container = container;
		this.dimensions = dimensions;
	}

	public void run(final AppletRunner runner) {
		// The runner belongs to the worker loop, so this runs on that loop's thread.
		try {
			runner.resize(container, dimensions);
		} finally {
			// This is in finally so scripts waiting for the root stop waiting even when resize
			// throws.
			AppletPluginController.getScripting(controller).releaseRoot();
		}
	}
}
