package com.melralix.server.util.thread;

/**
 * A {@link Job} that runs a {@link Runnable}.
 */
class RunnableJob implements Job {
   private final Runnable task;

   RunnableJob(Runnable task) {
      this.task = task;
   }

   /**
    * Runs on the calling thread; an exception from the task reaches whoever executes the job.
    */
   public void execute() {
      this.task.run();
   }
}
