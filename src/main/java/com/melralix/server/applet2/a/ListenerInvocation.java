package com.melralix.server.applet2.a;

import com.melralix.swing.event.AppletListener;

/**
 * Delivers an event to a snapshot of the listeners, on the dispatcher's thread.
 */
class ListenerInvocation implements Runnable {

	private final AppletEventDispatcher dispatcher;

	private final AppletListener[] listeners;

	private final ListenerCallback callback;

	ListenerInvocation(final AppletEventDispatcher dispatcher, final AppletListener[] listeners,
			final ListenerCallback callback) {
		this.dispatcher = dispatcher;
		// The array is the snapshot taken when the event fired, not the live list.
		this.listeners = listeners;
		this.callback = callback;
	}

	public void run() {
		// Runs on the dispatcher's worker thread. It goes through deliverTo because invokeEach is
		// private.
		AppletEventDispatcher.deliverTo(dispatcher, listeners, callback);
	}
}
