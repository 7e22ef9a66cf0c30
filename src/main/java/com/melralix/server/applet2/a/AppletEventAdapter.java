package com.melralix.server.applet2.a;

import com.melralix.swing.event.AppletEvent;

/**
 * The listeners' event for the applet a holder holds.
 */
class AppletEventAdapter extends AppletEvent {

	AppletEventAdapter(final AppletComponentHolder component) {
		// The event's source is the held applet, not the holder.
		super(component.getApplet());
	}
}
