/*
 * Receives page events with pointer, type, message, serialized data, URL and frame, plus named
 * messages.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

interface BrowserContext {
	void onPageEvent(MozillaPointer pointer, int eventType, String message, byte[] serialized, String url, String frameName);

	void onMessage(String name, String serialized);
}
