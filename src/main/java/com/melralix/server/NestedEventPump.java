/*
 * Exposes EventQueue's protected pop so outside code can unstack this queue.
 */
package com.melralix.server;

import java.awt.EventQueue;

class NestedEventPump extends EventQueue {
	public void pop() {
		super.pop();
	}
}
