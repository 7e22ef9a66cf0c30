/*
 * Makes EventQueue's protected pop public, so code in this package can remove a pushed queue.
 */
package com.melralix.server;

import java.awt.EventQueue;

class PopEventQueue
extends EventQueue {
    public void pop() {
        super.pop();
    }
}
