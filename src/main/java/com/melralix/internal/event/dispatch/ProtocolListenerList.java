package com.melralix.internal.event.dispatch;

import com.melralix.swing.event.ProtocolEvent;
import com.melralix.swing.event.ProtocolListener;

import java.util.Hashtable;

/**
 * The listener registered for each protocol; a request for a URL of that protocol goes to it.
 */
public class ProtocolListenerList {

    /**
     * Hashtable rejects null keys and values, so a null protocol or listener throws
     * NullPointerException.
     */
    private final Hashtable listeners = new Hashtable();

    /**
     * Only one listener per protocol; registering again for the same protocol replaces the earlier
     * one.
     */
    public void register(String protocol, ProtocolListener listener) {
        listeners.put(protocol, listener);
    }

    /**
     * A protocol with no listener drops the event silently. The lookup is exact and
     * case-sensitive.
     */
    public void dispatch(String protocol, ProtocolEvent event) {
        ProtocolListener listener = (ProtocolListener) listeners.get(protocol);
        if (listener != null) {
            listener.onOpen(event);
        }
    }

    public void clear() {
        listeners.clear();
    }
}
