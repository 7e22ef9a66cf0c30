/*
 * Marks the list of bad-certificate listeners; all its behaviour comes from ListenerList.
 */
package com.melralix.internal.event.dispatch;

public class BadCertificateListenerList extends ListenerList {
}
