/*
 * Hands NativeTasks from a caller to whichever thread calls processPending. submitAndWait queues a
 * task and waits on the task's lock object, in 100 ms steps, until the task is done.
 * processPending runs the native window loop, takes a snapshot of the queue, and executes each
 * task under its lock before notifying.
 */
package com.melralix.server;

import java.util.Vector;

class PendingTaskQueue {
    private static Vector pendingTasks = new Vector();

    public static final void submitAndWait(NativeTask task) {
        Object lock = task.lock;
        // The task's lock is held from before queueing, so processPending cannot execute the task
        // and notify until this thread is waiting. This keeps the notify from being lost.
        synchronized (lock) {
            synchronized (pendingTasks) {
                pendingTasks.add(task);
            }
            while (!task.isDone()) {
                // When NativeInit reports no pending work, the task is cancelled and removed from
                // the queue rather than waited for.
                if (!NativeInit.hasPendingWork()) {
                    synchronized (pendingTasks) {
                        task.cancel();
                        pendingTasks.remove(task);
                    }
                    return;
                }
                try {
                    task.lock.wait(100L);
                    continue;
                }
                catch (InterruptedException interruptedException) {
                    // An interrupt stops the waiting only when abortRequested is set.
                    if (!NativeMozillaLibrary.abortRequested) continue;
                }
                break;
            }
            return;
        }
    }

    public static final void processPending() {
        NativeMozillaLibrary.processWindowLoop();
        Object current = null;
        Vector snapshot;
        int index;
        synchronized (pendingTasks) {
            // Copying and clearing under the queue's lock means tasks added while this batch runs
            // wait for the next call.
            snapshot = (Vector)pendingTasks.clone();
            pendingTasks.clear();
            index = 0;
        }
        while (index < snapshot.size()) {
            NativeTask nativeTask = (NativeTask)snapshot.elementAt(index);
            synchronized (nativeTask.lock) {
                nativeTask.execute();
                nativeTask.lock.notify();
            }
            ++index;
            // abortRequested stops the loop after the current task, and the rest of the snapshot
            // is not executed.
            if (NativeMozillaLibrary.abortRequested) break;
        }
    }
}
