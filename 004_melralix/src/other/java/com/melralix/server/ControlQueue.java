/*
 * Holds a named task queue whose schedule and scheduleForceLater both call doTask straight away on
 * the caller's thread. There is no queueing or thread hand-off, so a task has finished by the time
 * either call returns.
 */
package com.melralix.server;

import java.util.Vector;

public class ControlQueue {

    protected static final int WAIT_TIME = 100;
    protected Vector controls;
    private TaskContext lock = new TaskContext();
    protected boolean lockedDown = false;
    protected String controlQName;
    protected Thread mozillaThread = null;

    public synchronized void lockDown() {
    }

    public synchronized void releaseLockDown() {
        lockedDown = false;
    }

    void setMozillaThread(Thread t) {
        mozillaThread = t;
    }

    public ControlQueue(String controlQName) {
        this.controlQName = controlQName;
        controls = new Vector();
    }

    public ControlQueue(String controlQName, boolean reUse) {
        this.controlQName = controlQName;
        controls = new Vector();
    }

    /**
     * Runs synchronously, so callers see the task's effects as soon as this returns.
     */
    public void schedule(ControlTask c) {
        c.doTask();
    }

    public void scheduleForceLater(ControlTask c) {
        c.doTask();
    }

    public void run() {
    }
}
