package com.melralix.server;

/**
 * Runs a {@link CanvasTask2}'s work on the canvas's event queue thread it was handed to.
 */
class QueuedTaskRunner implements Runnable {
   private final CanvasTask2 task;

   QueuedTaskRunner(CanvasTask2 task) {
      this.task = task;
   }

   public void run() {
      // The boolean from execute is dropped here, so this runner never retries the task.
      task.execute();
   }
}
