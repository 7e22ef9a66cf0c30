package com.melralix.server.applet2;

/**
 * Gives a running applet the size of its plug-in window, on the event thread.
 */
class ResizeAppletTask implements Runnable {

	private final AppletSession session;
	private final AppletHost applet;
	private final NativeHandles handles;

	ResizeAppletTask(final AppletSession session, final AppletHost applet, final NativeHandles handles) {
		this.session = session;
		this.applet = applet;
		this.handles = handles;
	}

	public void run() {
		// The handles' first int is passed as the width and the second as the height.
		applet.setSize(handles.getFirstInt(), handles.getSecondInt());
	}
}
