/*
 * Wraps a unit of work that is posted to a CallbackQueue as a SwingThreadRunner when it is
 * constructed, and later executes doRun once through run. NativeInit.activeCount is raised in each
 * constructor and lowered in run. Before posting, the second constructor pumps pending tasks and
 * the native window loop while NativeInit reports busy.
 */
package com.melralix.server;

import java.util.EventObject;

public abstract class RunOnSwingThread implements Runnable {

     MozillaBrowserCanvas canvas;
     boolean[] flags;
     EventObject event;
     boolean immediate;
     int priority;
    /**
     * Checked and set under the object's lock, so a repeated run call does not execute doRun a
     * second time.
     */
    boolean started = false;

    public RunOnSwingThread(CallbackQueue callbackQueue, MozillaBrowserCanvas mozillaBrowserCanvas, boolean[] flags, EventObject event, int priority) {
        this.canvas = mozillaBrowserCanvas;
        this.flags = flags;
        this.event = event;
        this.priority = priority;
        this.immediate = false;
        
        // Incremented before posting, so run, which decrements it, cannot execute first.
        NativeInit.activeCount++;
        int pos = 0;
        callbackQueue.postCallback(new SwingThreadRunner(this));
    }

    public RunOnSwingThread(CallbackQueue callbackQueue, MozillaBrowserCanvas mozillaBrowserCanvas, boolean[] flags,
            EventObject event, boolean immediate, int priority) {
        this.canvas = mozillaBrowserCanvas;
        this.flags = flags;
        this.event = event;
        this.priority = priority;
        this.immediate = immediate;
        
        NativeInit.activeCount++;
        int pos = 0;
        // Bounded at ten rounds so that a native side which stays busy cannot hold up the caller
        // indefinitely; each round drains PendingTaskQueue and then calls the native window loop.
        while (NativeInit.isBusy() && pos < 10) {
            // Pump messages while the lock is held, at most ten times
            PendingTaskQueue.processPending();
            NativeMozillaLibrary.processWindowLoop();
            pos++;
            if ((MozillaBrowserCanvas.debugMode != 0)) {
                break;
            }
        }
        callbackQueue.postCallback(new SwingThreadRunner(this));
    }

    public void run() {
        synchronized (this) {
            if (MozillaBrowserCanvas.debugMode == 0 && !started) {
                started = true;
                this.doRun();
                // Deregisters this runner with NativeInit after doRun returns, while still holding
                // the lock.
                NativeInit.remove(this);
            }
        }
        // Outside the lock and unconditional, so the count drops on every run call, including
        // repeated ones.
        NativeInit.activeCount--;      
    }

    public abstract void doRun();

}
