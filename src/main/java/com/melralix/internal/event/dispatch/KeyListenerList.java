/*
 * Marks the list of key listeners; all its behaviour comes from ListenerList.
 */
package com.melralix.internal.event.dispatch;

public class KeyListenerList extends ListenerList {
}
