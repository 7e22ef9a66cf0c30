/*
 * One-shot handoff between threads: only the first set stores a result and wakes a waiter, and get
 * blocks until that has happened.
 */
package com.melralix.swing.dom.w3c.internal;

public class ResultHolder {
    protected final int WAIT_TIME = 20;

    protected Object result = null;
    protected boolean noResult = true;

    public synchronized void set(Object result) {
        if(!noResult) return;
        this.result = result;
        noResult = false;
        notify();
    }

    public synchronized Object get() {
        while(noResult) {
            try {
                // The timed wait rechecks the flag even if a notify is missed, and interrupts are
                // swallowed, so get keeps waiting.
                wait(WAIT_TIME);
            } catch(InterruptedException ie) {
            }
        }
        return result;
    }

    public boolean noResult() {
        return noResult;
    }

}
