package com.melralix.server.util.threads;

/** Runs a task on a thread of its own, named after the task. */
public interface TaskExecutor {

    /**
     * Returns once the task has been handed to its own thread.
     */
    void execute(Runnable task, String name);
}
