package com.melralix.server;

import com.melralix.swing.event.NetworkEvent;

/**
 * The server answered a request: status, MIME type, headers and reason phrase.
 */
class HttpResponseTask extends BrowserCanvasTask {

    private final NetworkEvent event;

    HttpResponseTask(MozillaBrowserCanvas canvas, int status, String mimeType, String url, String charset,
            String headers, byte[] reasonPhrase) {
        super(canvas);
        event = new NetworkEvent(canvas);
        event.setStatus(status);
        event.setURL(url);
        event.setResponseHeaders(headers);
        if (reasonPhrase != null) {
            event.setStatusText(new String(reasonPhrase));
        }
    }

    void dispatch() {
        canvas.fireNetworkRedirect(event);
    }
}
