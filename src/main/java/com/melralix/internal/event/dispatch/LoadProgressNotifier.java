/*
 * Functor for EventListenerManager: propogate casts the listener to BrowserListener and the event
 * to BrowserEvent, then calls onBeforeNavigate with it. A listener or event of another type throws
 * ClassCastException.
 */
package com.melralix.internal.event.dispatch;

import com.melralix.se.event.internal.EventListenerManager;
import com.melralix.swing.event.BrowserEvent;
import com.melralix.swing.event.BrowserListener;

import java.util.EventListener;
import java.util.EventObject;

public class LoadProgressNotifier implements EventListenerManager.Functor {

    public LoadProgressNotifier(BrowserListenerList listeners) {
    }

    public void propogate(EventListener listener, EventObject event) {
        ((BrowserListener) listener).onBeforeNavigate((BrowserEvent) event);
    }
}
