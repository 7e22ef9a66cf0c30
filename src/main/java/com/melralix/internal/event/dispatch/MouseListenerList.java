/*
 * The list type that the mouse notifiers' constructors take; it adds nothing to ListenerList.
 */
package com.melralix.internal.event.dispatch;

public class MouseListenerList extends ListenerList {
}
