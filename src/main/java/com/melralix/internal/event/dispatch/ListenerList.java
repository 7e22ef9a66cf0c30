package com.melralix.internal.event.dispatch;

import com.melralix.se.event.internal.EventListenerManager;

import java.util.EventListener;
import java.util.EventObject;

/**
 * The listeners of one kind registered on a canvas; a notifier hands an event to each of them.
 */
public abstract class ListenerList extends EventListenerManager {

    public void add(EventListener listener) {
        addListener(listener);
    }

    public void remove(EventListener listener) {
        removeListener(listener);
    }

    public void clear() {
        removeAllListeners();
    }

    public void dispatch(EventListenerManager.Functor notifier, EventObject event) {
        propogate(notifier, event);
    }
}
