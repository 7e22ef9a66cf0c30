package com.melralix.internal.event.dispatch;

import com.melralix.se.event.internal.EventListenerManager;
import com.melralix.swing.event.MouseEvent;
import com.melralix.swing.event.MouseListener;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Hands the engine's double click on an element to the mouse listeners: the canvas fires it through
 * fireMouseMove (DomMouseEventTask, type 2), and MouseListener has no move callback.
 */
public class MouseMoveNotifier implements EventListenerManager.Functor {

    /**
     * The list argument is not kept, so one instance can serve any mouse list.
     */
    public MouseMoveNotifier(MouseListenerList listeners) {
    }

    /**
     * Throws ClassCastException unless the listener is a MouseListener and the event is a
     * MouseEvent.
     */
    public void propogate(EventListener listener, EventObject event) {
        ((MouseListener) listener).onDoubleClick((MouseEvent) event);
    }
}
