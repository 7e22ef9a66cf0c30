package com.melralix.server.util.thread;

/**
 * Whether a {@link Worker} has been started and not yet asked to shut down.
 */
class Lifecycle {
   private volatile boolean started;
   /**
    * Volatile, so a flag written on one thread is seen by another.
    */
   private volatile boolean shutdownRequested;

   void start() {
      this.started = true;
   }

   /**
    * Shutdown wins: once it is requested, this stays false even if start comes later.
    */
   public boolean isActive() {
      return this.started && !this.shutdownRequested;
   }

   public void requestShutdown() {
      this.shutdownRequested = true;
   }
}
