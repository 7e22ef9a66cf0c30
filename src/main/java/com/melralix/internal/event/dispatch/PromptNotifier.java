/*
 * Functor for EventListenerManager: propogate casts the listener to PromptListener and the event
 * to PromptEvent, then calls onPromptDialog with it. A listener or event of another type throws
 * ClassCastException.
 */
package com.melralix.internal.event.dispatch;

import com.melralix.se.event.internal.EventListenerManager;
import com.melralix.swing.event.PromptEvent;
import com.melralix.swing.event.PromptListener;

import java.util.EventListener;
import java.util.EventObject;

public class PromptNotifier implements EventListenerManager.Functor {

    public PromptNotifier(PromptListenerList listeners) {
    }

    public void propogate(EventListener listener, EventObject event) {
        ((PromptListener) listener).onPromptDialog((PromptEvent) event);
    }
}
