package com.melralix.server.util.thread;

/**
 * Runs a task on a thread of its own, under the given name.
 */
public interface TaskDispatcher {
   /**
    * name labels the new thread.
    */
   void dispatch(Runnable task, String name);
}
