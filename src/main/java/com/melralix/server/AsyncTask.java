/*
 * Base for work on a MozillaBrowserCanvas: subclasses supply execute, and run decides whether to
 * run it on the calling thread or hand it to the TaskThread listener. run does nothing when the
 * canvas is null or already destroyed.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

abstract class AsyncTask implements Runnable {
   TaskThread listener = null;
   final MozillaBrowserCanvas canvas;

   public AsyncTask(MozillaBrowserCanvas canvas) {
      this.canvas = canvas;
   }

   public void setListener(TaskThread listener) {
      this.listener = listener;
   }

   public abstract void execute();

   /**
    * Runs execute on the calling thread and always returns false.
    */
   public boolean executeSync() {
      this.execute();
      return false;
   }

   public void run() {
      if (this.canvas != null && !this.canvas.isDestroyed()) {
         boolean useTaskThread;
         useTaskThread = NativeInit.isBusy();

         // Off the event dispatch thread the work is handed to the task thread instead
         if (useTaskThread && SwingUtilities.isEventDispatchThread()) {
            // When NativeInit reports busy on the event dispatch thread, a task with no listener
            // is dropped. Otherwise it is submitted wrapped in a TaskWrapper, and it also runs
            // here only if abortRequested is set.
            if (this.listener == null) {
               return;
            }

            this.listener.submit(new TaskWrapper(this));
            if (!NativeMozillaLibrary.abortRequested) {
               return;
            }
         }

         this.execute();
      }
   }
}
