package com.melralix.server;

import com.melralix.server.pointer.ChannelPointer;
import com.melralix.swing.event.ProtocolEvent;

/**
 * The page requested a URL of a protocol registered on the canvas.
 */
class ProtocolOpenTask extends BrowserCanvasTask {

    private final ProtocolEvent event;

    ProtocolOpenTask(MozillaBrowserCanvas canvas, String url, ChannelPointer channel) {
        super(canvas);
        event = new ProtocolEvent(canvas, ProtocolEvent.REQUEST_OK, url, channel, 0);
    }

    void dispatch() {
        canvas.dispatchProtocol(event);
    }
}
