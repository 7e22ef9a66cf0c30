package com.melralix.server.util.thread;

/**
 * The first task of a {@link Worker}: marks it started, on its own thread.
 */
class StartTask implements Runnable {
   private final Worker worker;

   StartTask(Worker worker) {
      this.worker = worker;
   }

   /**
    * Queued like any task, so started turns true only when the worker thread reaches it.
    */
   public void run() {
      Worker.getLifecycle(this.worker).start();
   }
}
