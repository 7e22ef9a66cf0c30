/*
 * Functor for EventListenerManager: propogate casts the listener to MouseListener and the event to
 * MouseEvent, then calls onMouseUp with it. A listener or event of another type throws
 * ClassCastException.
 */
package com.melralix.internal.event.dispatch;

import com.melralix.se.event.internal.EventListenerManager;
import com.melralix.swing.event.MouseEvent;
import com.melralix.swing.event.MouseListener;

import java.util.EventListener;
import java.util.EventObject;

public class MouseUpNotifier implements EventListenerManager.Functor {

    public MouseUpNotifier(MouseListenerList listeners) {
    }

    public void propogate(EventListener listener, EventObject event) {
        ((MouseListener) listener).onMouseUp((MouseEvent) event);
    }
}
