/*
 * Base for work that one thread runs on behalf of another. execute runs doWork and then marks done
 * under the task's own monitor. That monitor is separate from the lock object that waiters in
 * PendingTaskQueue use.
 */
package com.melralix.server;

public abstract class NativeTask {
    Object lock;
    boolean done = false;

    public NativeTask(Object object) {
        this.lock = object;
    }

    public void execute() {
        this.doWork();
        synchronized (this) {
            this.done = true;
        }
    }

    public abstract void doWork();

    public synchronized boolean isDone() {
        return this.done;
    }

    public abstract void cancel();
}
