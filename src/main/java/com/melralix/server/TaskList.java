/*
 * List of Runnables guarded by a private lock object. add appends, remove deletes the first equal
 * entry, and runFirst runs the head without removing it.
 */
package com.melralix.server;

import java.util.LinkedList;

class TaskList {
    private final LinkedList tasks = new LinkedList();
    private final Object lock = new Object();

    public void add(Runnable task) {
        synchronized (this.lock) {
            this.tasks.add(task);
        }
    }

    public void runFirst() {
        synchronized (this.lock) {
            // The head runs while the lock is held, so add and remove on other threads block until
            // it returns. An empty list does nothing.
            if (!this.tasks.isEmpty()) {
                ((Runnable)this.tasks.getFirst()).run();
            }
        }
    }

    public void remove(Runnable task) {
        synchronized (this.lock) {
            this.tasks.remove(task);
        }
    }
}
