/*
 * Passes a content event to the listener's onButtonClicked, after casting the listener to
 * ContentListener and the event to ContentEvent.
 */
package com.melralix.internal.event.dispatch;

import com.melralix.se.event.internal.EventListenerManager;

import java.util.EventListener;
import java.util.EventObject;

public class ContentAddedNotifier implements EventListenerManager.Functor {

    public ContentAddedNotifier(ContentListenerList listeners) {
    }

    public void propogate(EventListener listener, EventObject event) {
        ((ContentListener) listener).onButtonClicked((ContentEvent) event);
    }
}
