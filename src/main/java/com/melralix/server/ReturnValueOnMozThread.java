package com.melralix.server;

/**
 * Runs a canvas task on the engine's thread, for when the Swing thread is blocked in the engine
 * and the task cannot run there; then wakes the threads that wait on the lock.
 */
class ReturnValueOnMozThread implements Runnable
{
    private final Object lock;
    private final BrowserTask task;

    ReturnValueOnMozThread(Object lock, BrowserTask task)
    {
        this.lock = lock;
        this.task = task;
    }

    public void run()
    {
        task.execute();
        // notifyAll runs under the lock and after execute, so waiters wake only once the task has
        // finished.
        synchronized (lock)
        {
            lock.notifyAll();
        }
    }
}
