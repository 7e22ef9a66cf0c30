/*
 * Implements every NetworkListener callback as an empty method, so a subclass overrides only the
 * network, HTTP, document-load or progress events it cares about.
 */
package com.melralix.swing.event;

public class NetworkAdapter implements NetworkListener {
    public void onNetworkStatus(NetworkEvent event) {
    }

    public void onHTTPInterceptHeaders(NetworkEvent event) {
    }

    public void onHTTPResponse(NetworkEvent event) {
    }

    public void onNetworkError(NetworkEvent event) {
    }

    public void onDocumentLoad(NetworkEvent event) {
    }

    public void onProgressChange(NetworkEvent event) {
    }

    public void onDocumentComplete(NetworkEvent event) {
    }
}
