/*
 * Functor for EventListenerManager: propogate casts the listener to BrowserListener and the event
 * to BrowserEvent, then calls onNavigationCancelled with it. A listener or event of another type
 * throws ClassCastException.
 */
package com.melralix.internal.event.dispatch;

import com.melralix.se.event.internal.EventListenerManager;
import com.melralix.swing.event.BrowserEvent;
import com.melralix.swing.event.BrowserListener;

import java.util.EventListener;
import java.util.EventObject;

public class LoadFinishedNotifier implements EventListenerManager.Functor {

    public LoadFinishedNotifier(BrowserListenerList listeners) {
    }

    public void propogate(EventListener listener, EventObject event) {
        ((BrowserListener) listener).onNavigationCancelled((BrowserEvent) event);
    }
}
