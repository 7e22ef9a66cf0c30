/*
 * Passes a content event to the listener's onCheckBoxChecked, after casting the listener to
 * ContentListener and the event to ContentEvent.
 */
package com.melralix.internal.event.dispatch;

import com.melralix.se.event.internal.EventListenerManager;

import java.util.EventListener;
import java.util.EventObject;

public class ContentLoadedNotifier implements EventListenerManager.Functor {

    public ContentLoadedNotifier(ContentListenerList listeners) {
    }

    public void propogate(EventListener listener, EventObject event) {
        ((ContentListener) listener).onCheckBoxChecked((ContentEvent) event);
    }
}
