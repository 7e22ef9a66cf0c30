package com.melralix.server;

import com.melralix.swing.event.ProtocolEvent;

class ProtocolPropagator extends CanvasEvent {
	
	ProtocolEvent protocolEvent;
	public ProtocolPropagator(MozillaBrowserCanvas canvas, String url, int dataChannel, int type, int port) {
		super(canvas);
		protocolEvent = new ProtocolEvent(canvas, dataChannel, url, type, port);
	}

	public void propogate() {
		this.canvas.dispatchProtocolOpen(protocolEvent);
	}
}
