/*
 * Receives NetworkEvent notices: network status and errors, intercepted HTTP headers and
 * responses, document loading and completion, and progress changes.
 */
package com.melralix.swing.event;

import java.util.EventListener;

public interface NetworkListener extends EventListener {
    void onNetworkStatus(NetworkEvent event);

    void onHTTPInterceptHeaders(NetworkEvent event);

    void onHTTPResponse(NetworkEvent event);

    void onNetworkError(NetworkEvent event);

    void onDocumentLoad(NetworkEvent event);

    void onProgressChange(NetworkEvent event);

    void onDocumentComplete(NetworkEvent event);
}
