/*
 * Runnable that passes its BrowserEventTask and that task's synchronous flag to NativeInit.invoke.
 * The four-argument BrowserEventTask constructor enqueues it.
 */
package com.melralix.server;

class SyncEventCompletion
implements Runnable {
    private final BrowserEventTask task;

    SyncEventCompletion(BrowserEventTask browserEventTask) {
        this.task = browserEventTask;
    }

    @Override
    public void run() {
        NativeInit.invoke(this.task, BrowserEventTask.isSynchronous(this.task));
    }
}
