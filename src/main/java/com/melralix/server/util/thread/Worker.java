/*
 * Runs submitted tasks one after another on a single dedicated thread, in the order they were
 * queued. The constructor spawns the thread with a WorkerLoop that drains a TaskQueue, and records
 * that thread as owner. submit wraps each Runnable in a RunnableJob and enqueues it, after the
 * ReentrancyGuard has tied submitting to the first thread that calls it. shutdown marks the
 * lifecycle and interrupts the thread, which wakes a blocked dequeue.
 */
package com.melralix.server.util.thread;

public class Worker {
   private final TaskQueue queue;
   private final Thread thread;
   private final OwnerLock owner;
   private final ReentrancyGuard monitor;
   private final Lifecycle lifecycle = new Lifecycle();
   public static int depth;

   public Worker(String name) {
      this(new ThreadCreator(), name);
   }

   private Worker(ThreadCreator threadCreator, String name) {
      this.queue = new TaskQueue();
      this.thread = threadCreator.spawn(new WorkerLoop(this, null), name);
      this.owner = (new OwnerLock()).setOwner(this.thread);
      this.monitor = new ReentrancyGuard();
   }

   public void submit(Runnable task) {
      this.monitor.enter();
      this.queue.enqueue(new RunnableJob(task));
   }

   public void shutdown() {
      this.lifecycle.requestShutdown();
      this.thread.interrupt();
   }

   /**
    * Goes through submit, so the thread that calls start becomes the only thread allowed to submit
    * afterwards.
    */
   public void start() {
      this.submit(new StartTask(this));
   }

   public OwnerLock getOwner() {
      return this.owner;
   }

   static Lifecycle getLifecycle(Worker worker) {
      return worker.lifecycle;
   }

   static TaskQueue getQueue(Worker worker) {
      return worker.queue;
   }
}
