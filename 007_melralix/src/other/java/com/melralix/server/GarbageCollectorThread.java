/*
 * When run, shuts down every registered canvas if the platform id is 1, then requests garbage
 * collection and finalization.
 */
package com.melralix.server;

final class GarbageCollectorThread extends Thread {
   public void run() {
      if (BrowserFactory.getPlatformId() == 1) {
         BrowserFactory.getCanvasRegistry().shutdownAll();
      }

      System.gc();
      System.runFinalization();
   }
}
