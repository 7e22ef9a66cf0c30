/*
 * Task list guarded by a private lock. add appends, remove drops, and runFirst runs the head task
 * without removing it. Each of these holds the lock, so while the head task runs, other add and
 * remove calls block. With an empty list runFirst does nothing.
 */
package com.melralix.server;

import java.util.LinkedList;

class TaskQueue2
{

    TaskQueue2()
    {
        this.tasks = new LinkedList();
        this.lock = new Object();
    }

    public void add(QueuedTask task)
    {
        synchronized(this.lock)
        {
            this.tasks.add(task);
        }
    }

    public void runFirst()
    {
        synchronized(this.lock)
        {
            if(!this.tasks.isEmpty())
                ((QueuedTask)this.tasks.getFirst()).run();
        }
    }

    public void remove(QueuedTask task)
    {
        synchronized(this.lock)
        {
            this.tasks.remove(task);
        }
    }

    private final LinkedList tasks;
    private final Object lock;
}
