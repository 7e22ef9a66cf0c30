/*
 * Marks the list of content listeners; all its behaviour comes from ListenerList.
 */
package com.melralix.internal.event.dispatch;

public class ContentListenerList extends ListenerList {
}
