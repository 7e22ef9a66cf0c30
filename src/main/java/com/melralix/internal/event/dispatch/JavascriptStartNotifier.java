/*
 * Passes a JavascriptEvent to the listener's onJavascriptStatusChange. A listener that is not a
 * JavascriptListener, or an event of another type, fails the casts with ClassCastException.
 */
package com.melralix.internal.event.dispatch;

import com.melralix.se.event.internal.EventListenerManager;
import com.melralix.swing.event.JavascriptEvent;
import com.melralix.swing.event.JavascriptListener;

import java.util.EventListener;
import java.util.EventObject;

public class JavascriptStartNotifier implements EventListenerManager.Functor {

    public JavascriptStartNotifier(JavascriptListenerList listeners) {
    }

    public void propogate(EventListener listener, EventObject event) {
        ((JavascriptListener) listener).onJavascriptStatusChange((JavascriptEvent) event);
    }
}
