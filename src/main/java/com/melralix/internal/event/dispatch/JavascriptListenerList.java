/*
 * Marks the list of JavaScript listeners; all its behaviour comes from ListenerList.
 */
package com.melralix.internal.event.dispatch;

public class JavascriptListenerList extends ListenerList {
}
