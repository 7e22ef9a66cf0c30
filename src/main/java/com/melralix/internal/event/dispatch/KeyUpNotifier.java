/*
 * Passes a key event to the listener's onKeyUp. The listener and event are cast to the imported
 * melralix KeyListener and KeyEvent, not the AWT types.
 */
package com.melralix.internal.event.dispatch;

import com.melralix.se.event.internal.EventListenerManager;
import com.melralix.swing.event.KeyEvent;
import com.melralix.swing.event.KeyListener;

import java.util.EventListener;
import java.util.EventObject;

public class KeyUpNotifier implements EventListenerManager.Functor {

    public KeyUpNotifier(KeyListenerList listeners) {
    }

    public void propogate(EventListener listener, EventObject event) {
        ((KeyListener) listener).onKeyUp((KeyEvent) event);
    }
}
