package com.melralix.server.applet;

public class ResultHolder {
    protected final int WAIT_TIME = 20;
    protected Object result = null;
    protected boolean noResult = true;

    public synchronized void set(Object result) {
        if (!noResult) return;
        this.result = result;
        noResult = false;
        this.notify();
    }

    public synchronized Object get() {
        while (noResult) {
            try {
                this.wait(WAIT_TIME);
            } catch (InterruptedException e) {
                // keep waiting for a result
            }
        }
        return result;    
    }

    public synchronized Object get(int timeout) {
        int time = 0;
        while (noResult && time < timeout) {
            try {
                this.wait(WAIT_TIME);
                time += WAIT_TIME;
            } catch (InterruptedException e) {
                // keep waiting for a result
            }
        }
        return result;
    }

    public boolean noResult() {
        return noResult;
    }
}
