/*
 * The list type that the network notifiers' constructors take; it adds nothing to ListenerList.
 */
package com.melralix.internal.event.dispatch;

public class NetworkListenerList extends ListenerList {
}
