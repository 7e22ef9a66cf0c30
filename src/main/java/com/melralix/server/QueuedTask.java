package com.melralix.server;

/**
 * A task held in a {@link TaskQueue2} until it is run.
 */
interface QueuedTask
{
    /**
     * Takes and returns nothing, so a task must keep its own inputs and results.
     */
    void run();
}
