/*
 * Keeps a search generation counter guarded by a private lock object. advance increments it, and
 * isCurrent tells whether a remembered value still equals the latest one.
 */
package com.melralix.server.find;

import com.melralix.server.support.Placeholder;

class SearchGeneration {
   private final Placeholder lock;
   private int generation;

   private SearchGeneration() {
      this.lock = new Placeholder();
      this.generation = 0;
   }

   public int getGeneration() {
      synchronized(this.lock) {
         return this.generation;
      }
   }

   /**
    * The read happens under the lock, but the comparison runs after the lock is released, so an
    * advance right afterwards can make a true result out of date.
    */
   public boolean isCurrent(int generation) {
      return generation == this.getGeneration();
   }

   public void advance() {
      synchronized(this.lock) {
         ++this.generation;
      }
   }

   // Gives other classes of this package access to the private constructor.
   SearchGeneration(AccessMarker marker) {
      this();
   }
}
