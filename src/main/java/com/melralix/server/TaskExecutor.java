package com.melralix.server;

/**
 * Runs a task on the browser's thread and returns when it has run.
 */
public interface TaskExecutor {

    /**
     * Callers can read the task's effects as soon as this returns.
     */
    void execute(Runnable task);
}
