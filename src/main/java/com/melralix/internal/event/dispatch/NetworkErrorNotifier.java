/*
 * Functor for EventListenerManager: propogate casts the listener to NetworkListener and the event
 * to NetworkEvent, then calls onNetworkError with it. A listener or event of another type throws
 * ClassCastException.
 */
package com.melralix.internal.event.dispatch;

import com.melralix.se.event.internal.EventListenerManager;
import com.melralix.swing.event.NetworkEvent;
import com.melralix.swing.event.NetworkListener;

import java.util.EventListener;
import java.util.EventObject;

public class NetworkErrorNotifier implements EventListenerManager.Functor {

    public NetworkErrorNotifier(NetworkListenerList listeners) {
    }

    public void propogate(EventListener listener, EventObject event) {
        ((NetworkListener) listener).onNetworkError((NetworkEvent) event);
    }
}
