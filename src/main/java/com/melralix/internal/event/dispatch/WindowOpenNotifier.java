/*
 * Functor for EventListenerManager: propogate casts the listener to WindowListener and the event
 * to WindowEvent, then calls onNewWindow with it. A listener or event of another type throws
 * ClassCastException.
 */
package com.melralix.internal.event.dispatch;

import com.melralix.se.event.internal.EventListenerManager;
import com.melralix.swing.event.WindowEvent;
import com.melralix.swing.event.WindowListener;

import java.util.EventListener;
import java.util.EventObject;

public class WindowOpenNotifier implements EventListenerManager.Functor {

    public WindowOpenNotifier(WindowListenerList listeners) {
    }

    public void propogate(EventListener listener, EventObject event) {
        ((WindowListener) listener).onNewWindow((WindowEvent) event);
    }
}
