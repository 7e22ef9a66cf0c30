/*
 * Serves as the ListenerCallback that a ListenerInvocation hands to the dispatcher along with its
 * listener snapshot.
 */
package com.melralix.server.applet2.a;

import com.melralix.swing.event.AppletEvent;
import com.melralix.swing.event.AppletListener;

/**
 * Tells a listener that an applet has started.
 */
class ValueConverter implements ListenerCallback {

	private final AppletEventDispatcher dispatcher;

	private final AppletEvent event;

	ValueConverter(final AppletEventDispatcher dispatcher, final AppletEvent event) {
		this.dispatcher = dispatcher;
		this.event = event;
	}

	/**
	 * Each call passes the same stored event, so every listener reached sees one event object.
	 */
	public void invoke(final AppletListener listener) {
		listener.appletStarted(event);
	}
}
