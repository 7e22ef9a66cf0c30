/*
 * Base for work items that deliver one browser event to a canvas through an EventQueueThread. Each
 * constructor adds one to NativeInit.activeCount and enqueues a completion wrapper for the task.
 * run calls handle only the first time, under the task's own lock, and then removes the task from
 * NativeInit. Every call to run decrements the count. Subclasses report results through the shared
 * boolean array they were given.
 */
package com.melralix.server;

import java.util.EventObject;

public abstract class BrowserEventTask
implements Runnable {
    final MozillaBrowserCanvas canvas;
    final boolean[] results;
    final EventObject event;
    private final boolean synchronous;
    /**
     * Makes a repeated run skip handle.
     */
    private boolean started = false;
    private static final int MAX_PUMP_COUNT = 10;

    public BrowserEventTask(EventQueueThread browserThread, MozillaBrowserCanvas mozillaBrowserCanvas, boolean[] results, EventObject eventObject) {
        this.canvas = mozillaBrowserCanvas;
        this.results = results;
        this.event = eventObject;
        // This constructor always sets the synchronous flag to false and enqueues a
        // SyncEventCompletion.
        this.synchronous = false;
        ++NativeInit.activeCount;
        browserThread.enqueue(new SyncEventCompletion(this));
    }

    public BrowserEventTask(EventQueueThread browserThread, MozillaBrowserCanvas mozillaBrowserCanvas, boolean[] results, EventObject eventObject, boolean synchronous) {
        this.canvas = mozillaBrowserCanvas;
        this.results = results;
        this.event = eventObject;
        this.synchronous = synchronous;
        ++NativeInit.activeCount;
        // pump pending native work a bounded number of times before submitting
        int pumpCount = 0;
        // Pumping runs at most 10 rounds while NativeInit reports busy. Each round drains
        // PendingTaskQueue and then runs the native window loop, and abortRequested stops it
        // early. The task is enqueued whether or not the busy state has cleared.
        while (NativeInit.isBusy() && pumpCount < 10) {
            PendingTaskQueue.processPending();
            NativeMozillaLibrary.processWindowLoop();
            ++pumpCount;
            if (NativeMozillaLibrary.abortRequested) break;
        }
        browserThread.enqueue(new AsyncEventCompletion(this));
    }

    @Override
    public final void run() {
        // Locking on this makes a concurrent second run wait for the first to finish and then skip
        // handle.
        synchronized (this) {
            if (!this.started) {
                this.started = true;
                this.handle();
                NativeInit.remove(this);
            }
        }
        --NativeInit.activeCount;
    }

    public abstract void handle();

    static boolean isSynchronous(BrowserEventTask browserEventTask) {
        return browserEventTask.synchronous;
    }
}
