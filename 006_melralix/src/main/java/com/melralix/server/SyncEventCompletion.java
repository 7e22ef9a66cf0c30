package com.melralix.server;

class SyncEventCompletion
implements Runnable {
    private final BrowserEventTask task;

    SyncEventCompletion(BrowserEventTask browserEventTask) {
        this.task = browserEventTask;
    }

    @Override
    public void run() {
        NativeInit.complete(this.task, BrowserEventTask.isSynchronous(this.task));
    }
}
