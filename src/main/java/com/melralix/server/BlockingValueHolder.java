/*
 * One-shot hand-off slot. The first put stores a value and wakes a waiter, later puts are ignored,
 * and take blocks in 20 ms waits until a value arrives.
 */
package com.melralix.server;

public class BlockingValueHolder {
    protected final int sleepMillis = 20;
    protected Object value = null;
    protected boolean valueIsNull = true;

    public synchronized void put(Object object) {
        // Emptiness is tracked by valueIsNull rather than by value, so putting null still fills
        // the slot and blocks later puts.
        if (this.valueIsNull) {
            this.value = object;
            this.valueIsNull = false;
            this.notify();
        }
    }

    public synchronized Object take() {
        // An interrupt ends the wait early only when abortRequested is set, and take then returns
        // the current value, which is null if nothing was put.
        while (this.valueIsNull) {
            try {
                this.wait(20L);
                continue;
            }
            catch (InterruptedException interruptedException) {
                if (!NativeMozillaLibrary.abortRequested) continue;
            }
            break;
        }
        return this.value;
    }

    public boolean isEmpty() {
        return this.valueIsNull;
    }
}
