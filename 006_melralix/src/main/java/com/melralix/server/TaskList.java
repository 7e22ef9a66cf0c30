package com.melralix.server;

import java.util.LinkedList;

class TaskList {
    private final LinkedList tasks = new LinkedList();
    private final Object lock = new Object();

    public void add(BrowserEventTask browserEventTask) {
        synchronized (this.lock) {
            this.tasks.add(browserEventTask);
        }
    }

    public void runFirst() {
        synchronized (this.lock) {
            if (!this.tasks.isEmpty()) {
                ((BrowserEventTask)this.tasks.getFirst()).run();
            }
        }
    }

    public void remove(BrowserEventTask browserEventTask) {
        synchronized (this.lock) {
            this.tasks.remove(browserEventTask);
        }
    }
}
