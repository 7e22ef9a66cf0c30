/*
 * Holds one boolean, initially false; every read and write synchronizes on the instance, so
 * threads see each other's updates.
 */
package com.melralix.server;

class ActiveFlag {
   private boolean active = false;

   public ActiveFlag() {
   }

   public synchronized void activate() {
      this.active = true;
   }

   public synchronized void deactivate() {
      this.active = false;
   }

   public synchronized boolean isActive() {
      return this.active;
   }
}
