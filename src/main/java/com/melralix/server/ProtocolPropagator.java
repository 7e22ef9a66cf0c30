/*
 * Builds a ProtocolEvent once at construction from the URL, data channel, type and port, and hands
 * that same event to the canvas's protocol dispatch on each propagate.
 */
package com.melralix.server;

import com.melralix.server.pointer.ChannelPointer;
import com.melralix.swing.event.ProtocolEvent;

class ProtocolPropagator extends CanvasEvent {
	
	ProtocolEvent protocolEvent;
	public ProtocolPropagator(MozillaBrowserCanvas canvas, String url, ChannelPointer dataChannel, int type, int port) {
		super(canvas);
		protocolEvent = new ProtocolEvent(canvas, type, url, dataChannel, port);
	}

	public void propogate() {
		this.canvas.dispatchProtocol(protocolEvent);
	}
}
