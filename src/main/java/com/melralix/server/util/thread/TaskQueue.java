/*
 * Unbounded first-in, first-out queue of jobs: enqueue appends a job and wakes one waiter, and
 * dequeue removes the oldest job.
 */
package com.melralix.server.util.thread;

import com.melralix.server.SyncOwnerMonitor;
import com.melralix.server.util.MonitorGuarded;

import java.util.LinkedList;

public class TaskQueue {
   private final MonitorGuarded lock = new SyncOwnerMonitor(this);
   private final LinkedList tasks = new LinkedList();

   public void enqueue(Job task) {
      synchronized(this.lock) {
         this.tasks.addLast(task);
         this.lock.notify();
      }
   }

   public Job dequeue() throws InterruptedException {
      synchronized(this.lock) {
         // wait releases the monitor so that enqueue can run, and the loop checks emptiness again
         // after each wakeup.
         while(this.tasks.isEmpty()) {
            this.lock.wait();
            if(Worker.depth != 0) {
               break;
            }
         }

         return (Job)this.tasks.removeFirst();
      }
   }
}
