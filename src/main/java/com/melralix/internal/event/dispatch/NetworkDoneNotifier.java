/*
 * Functor for EventListenerManager: propogate casts the listener to NetworkListener and the event
 * to NetworkEvent, then calls onHTTPInterceptHeaders with it. A listener or event of another type
 * throws ClassCastException.
 */
package com.melralix.internal.event.dispatch;

import com.melralix.se.event.internal.EventListenerManager;
import com.melralix.swing.event.NetworkEvent;
import com.melralix.swing.event.NetworkListener;

import java.util.EventListener;
import java.util.EventObject;

public class NetworkDoneNotifier implements EventListenerManager.Functor {

    public NetworkDoneNotifier(NetworkListenerList listeners) {
    }

    public void propogate(EventListener listener, EventObject event) {
        ((NetworkListener) listener).onHTTPInterceptHeaders((NetworkEvent) event);
    }
}
