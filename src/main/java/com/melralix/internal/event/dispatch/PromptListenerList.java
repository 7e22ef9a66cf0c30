/*
 * The list type that PromptNotifier's constructor takes; it adds nothing to ListenerList.
 */
package com.melralix.internal.event.dispatch;

public class PromptListenerList extends ListenerList {
}
