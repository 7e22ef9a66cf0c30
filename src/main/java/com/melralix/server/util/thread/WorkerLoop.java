/*
 * Body of a worker's thread: it takes jobs from the worker's queue in a loop and runs each one.
 * The loop continues while the lifecycle is active, and after shutdown only until the thread is
 * interrupted. An InterruptedException from dequeue sets the interrupt flag again and ends the
 * loop. A RuntimeException from a job is handed to ExceptionSwallower.logIfVerbose.
 */
package com.melralix.server.util.thread;

import com.melralix.server.util.ExceptionSwallower;

class WorkerLoop implements Runnable {
   private final Worker worker;

   private WorkerLoop(Worker worker) {
      this.worker = worker;
   }

   private boolean shouldContinue() {
      if(Worker.getLifecycle(this.worker).isActive()) {
         return true;
      } else {
         return !Thread.currentThread().isInterrupted();
      }
   }

   public void run() {
      while(this.shouldContinue()) {
         try {
            RunnableJob job = (RunnableJob)Worker.getQueue(this.worker).dequeue();
            job.execute();
         } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
         } catch (RuntimeException e) {
            ExceptionSwallower.logIfVerbose(e);
            if(Worker.depth != 0) {
               return;
            }
         }
      }
   }

   /**
    * Package-visible constructor used by Worker; the StartTask argument is never read.
    */
   WorkerLoop(Worker worker, StartTask ignored) {
      this(worker);
   }
}
