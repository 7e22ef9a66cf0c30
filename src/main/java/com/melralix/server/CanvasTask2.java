/*
 * Base for work against one browser canvas. Subclasses put the work in execute, and run either
 * executes it at once or defers it to an EventQueueThread.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

abstract class CanvasTask2 implements Runnable {
   final MozillaBrowserCanvas canvas;

   EventQueueThread thread = null;

   public CanvasTask2(MozillaBrowserCanvas browserCanvas) {
      canvas = browserCanvas;
   }

   public void setThread(EventQueueThread queueThread) {
      thread = queueThread;
   }

   public abstract void execute();

   /**
    * Executes the work and reports false.
    */
   public boolean runOnce() {
      execute();
      return false;
   }

   public void run() {
      // A missing or destroyed canvas makes the task do nothing.
      if (canvas == null || canvas.isDestroyed())
         return;
      // When the native layer is busy and the caller is the Swing event thread, the task is
      // wrapped and queued on the thread given to setThread instead of running. With no thread
      // set, it is dropped. If abortRequested is true, it also runs here immediately.
      if (NativeInit.isBusy() && SwingUtilities.isEventDispatchThread()) {
         if (thread == null) {
            return;
         }
         thread.enqueue(new QueuedTaskRunner(this));
         if (!NativeMozillaLibrary.abortRequested) {
            return;
         }
      }
      execute();
   }

}
