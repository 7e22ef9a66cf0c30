/*
 * Both methods run the task at once on the caller's thread; nothing is queued.
 */
package com.melralix.server;

public class CommandQueue {
    public void runNow(BrowserTask task) {
        task.doTask();
    }

    public void runDeferred(BrowserTask task) {
        task.doTask();
    }
}
