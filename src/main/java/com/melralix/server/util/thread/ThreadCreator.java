package com.melralix.server.util.thread;

/**
 * Creates and starts the thread of a {@link Worker}.
 */
class ThreadCreator {
   /**
    * Starts the thread before returning, so the task may already be running.
    */
   public Thread spawn(Runnable task, String name) {
      Thread thread = new Thread(task, name);
      thread.start();
      return thread;
   }
}
