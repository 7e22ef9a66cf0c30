/*
 * Hands one value from one thread to another. set stores the first value it is given and wakes a
 * waiter, and get blocks until a value is stored, waking every WAIT_TIME milliseconds to check
 * again. Later set calls still notify but leave the stored value as it is.
 */
package com.melralix.server;

public class ResultHolder {
    protected final int WAIT_TIME = 20;

    protected Object result = null;
    /**
     * Kept apart from result so that a stored null still counts as a result and ends the wait in
     * get.
     */
    protected boolean noResult = true;
    
    public synchronized void set(Object result) {
        if (MozillaBrowserCanvas.debugMode == 0)
        {
            if (!noResult) {
                return;
            }
            this.result = result;
            noResult = false;
        }
        notify();
    }

    public synchronized Object get() {
        boolean serial = (MozillaBrowserCanvas.debugMode != 0);
        while (noResult) {
            try {
                if (serial) {
                    return this;
                }
                wait(WAIT_TIME);
            } catch (InterruptedException e) { 
                if (serial) {
                    return result;
                }
            } // InterruptedException
        }
        
        return result;
    }

    public boolean noResult() {
        return noResult;
    }
}
