/*
 * Runnable wrapper that, when run, hands its BrowserEventTask and that task's synchronous flag to
 * NativeInit.invoke.
 */
package com.melralix.server;

class AsyncEventCompletion
implements Runnable {
    private final BrowserEventTask task;

    AsyncEventCompletion(BrowserEventTask browserEventTask) {
        this.task = browserEventTask;
    }

    @Override
    public void run() {
        NativeInit.invoke(this.task, BrowserEventTask.isSynchronous(this.task));
    }
}
