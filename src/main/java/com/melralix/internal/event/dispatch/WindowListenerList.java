/*
 * The list type that the window notifiers' constructors take; it adds nothing to ListenerList.
 */
package com.melralix.internal.event.dispatch;

public class WindowListenerList extends ListenerList {
}
