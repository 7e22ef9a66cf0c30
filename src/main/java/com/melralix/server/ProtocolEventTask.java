/*
 * Builds a StreamProtocolEvent for a URL and its channel pointer once, at construction. On
 * dispatch it passes that same event to the canvas's dispatchProtocol.
 */
package com.melralix.server;

import com.melralix.server.b.StreamProtocolEvent;
import com.melralix.server.pointer.ChannelPointer;
import com.melralix.swing.event.ProtocolEvent;

class ProtocolEventTask extends BrowserCanvasTask {

	private final ProtocolEvent event;

	public ProtocolEventTask(MozillaBrowserCanvas canvas, String url, ChannelPointer pointer) {
		super(canvas);
		event = new StreamProtocolEvent(canvas, url, pointer);
	}

	public void dispatch() {
		canvas.dispatchProtocol(event);
	}
}
