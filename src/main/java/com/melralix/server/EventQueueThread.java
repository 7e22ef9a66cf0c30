/*
 * A worker thread that runs queued Runnables in batches. enqueue appends under the tasks lock and
 * wakes the thread. run repeatedly takes the whole queue, runs each task, then waits up to
 * WAIT_MILLIS before the next batch. A RuntimeException from one task is printed and does not stop
 * the rest. When the loop ends, the thread unregisters itself from MozillaBrowserCanvas.
 */
package com.melralix.server;

import java.util.Vector;

public class EventQueueThread extends Thread {
   @SuppressWarnings("rawtypes")
   Vector tasks;

   /**
    * Counter shared by all instances and bumped in each constructor, so each thread gets a
    * distinct numbered name.
    */
   static int threadCount = 0;

   boolean stopRequested = false;

   static final int WAIT_MILLIS = 10;

   public EventQueueThread() {
      super(decodeString("") + threadCount++);
      tasks = new Vector<Object>();
   }

   /**
    * Also synchronized on the thread because notifyAll needs this monitor. The wake-up cuts short
    * the wait in run, so new work starts sooner.
    */
   public synchronized void enqueue(Runnable runnable) {
      synchronized (tasks) {
         tasks.add(runnable);
      }
      notifyAll();
   }

   public void run() {
      // abortRequested is read only once. If it was true at start, each batch stops after its
      // first task and the outer loop ends after one pass.
      boolean i = NativeMozillaLibrary.abortRequested;
      try {
         do {
            if (stopRequested) {
               break;
            }
            @SuppressWarnings({
               "rawtypes", "unused"
            })
            Vector tasksCopy = null;
            @SuppressWarnings("rawtypes")
            Vector vector1;
            int j;
            // take a snapshot so the tasks run without holding the queue lock
            synchronized (tasks) {
               vector1 = (Vector) tasks.clone();
               tasks.clear();
               j = 0;
            }
            do {
               if (j >= vector1.size()) {
                  break;
               }
               Runnable task = (Runnable) vector1.get(j);
               try {
                  task.run();
               } catch (RuntimeException e) {
                  e.printStackTrace();
               }
               j++;
               if (i) {
                  break;
               }
            } while (true);
            try {
               synchronized (this) {
                  // The timeout means a new batch starts within about 10 ms even without a notify.
                  // Interrupts here are ignored.
                  wait(WAIT_MILLIS);
               }
            } catch (Exception exception) {
            }
         } while (!i);
      } catch (ThreadDeath threaddeath) {
      }
      // Reached after stopRequested ends the loop and also after a ThreadDeath stops the thread.
      MozillaBrowserCanvas.unregisterContext(this);
   }

   private static String decodeString(String encoded) {
      char[] chars = encoded.toCharArray();
      int len = chars.length;
      for (int i = 0; i < len; i++) {
         switch (i % 5) {
            case 0:
               chars[i] = (char) (chars[i] ^ 106);
               break;
            case 1:
               chars[i] = (char) (chars[i] ^ 76);
               break;
            case 2:
               chars[i] = (char) (chars[i] ^ 35);
               break;
            case 3:
               chars[i] = (char) (chars[i] ^ 66);
               break;
            case 4:
               chars[i] = (char) (chars[i] ^ 62);
         }
      }
      return new String(chars);
   }
}
