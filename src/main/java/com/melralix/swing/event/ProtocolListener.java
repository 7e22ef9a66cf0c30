/*
 * Receives a ProtocolEvent through its single onOpen callback.
 */
package com.melralix.swing.event;

import java.util.EventListener;

public interface ProtocolListener extends EventListener {
    void onOpen(ProtocolEvent event);
}
