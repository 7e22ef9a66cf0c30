/*
 * Creates a SwingWindow for the given window id and stores it as the task result, either through
 * task or by running the object on a thread.
 */
package com.melralix.server;

import com.melralix.server.swing.SwingWindow;

public class CreateSwingWindow extends CanvasTask implements Runnable {
   int windowId;

   public CreateSwingWindow(MozillaBrowserCanvas canvas, int windowId) {
      super(canvas);
      this.windowId = windowId;
   }
   
   public boolean task(TaskContext context) {
      synchronized(canvas.getTreeLock()) {
         setResult(new SwingWindow(windowId));
         // Wakes one thread waiting on the canvas tree lock so it can read the result that was
         // just set.
         canvas.getTreeLock().notify();
      }
      return false;
   }

   public void run() {
      task(null);
   }
}
