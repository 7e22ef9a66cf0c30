/*
 * Marks the list of browser listeners; all its behaviour comes from ListenerList.
 */
package com.melralix.internal.event.dispatch;

public class BrowserListenerList extends ListenerList {
}
