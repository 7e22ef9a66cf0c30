package com.melralix.server.util.thread;

/**
 * A piece of work queued for a {@link Worker}.
 */
interface Job {
   /**
    * One unit of queued work; Worker wraps each submitted Runnable in one.
    */
   void execute();
}
