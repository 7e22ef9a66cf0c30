/*
 * Binds itself to the first thread that calls enter and rejects later calls from any other thread
 * with WrongThreadException. The owner is held weakly under a private monitor, and the check runs
 * on every call, so the owning thread can call enter again and again.
 */
package com.melralix.server.util.thread;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.GuardOwnerMonitor;
import com.melralix.server.util.MonitorGuarded;

import java.lang.ref.WeakReference;

public class ReentrancyGuard {
   final MonitorGuarded lock = new GuardOwnerMonitor(this);
   private WeakReference owner = null;

   public void enter() {
      int depth = Worker.depth;
      synchronized(this.lock) {
         Thread currentThread = Thread.currentThread();
         check: {
            if(this.owner == null) {
               this.owner = new WeakReference(currentThread);
               if(depth == 0) {
                  break check;
               }
            }

            Thread existingOwner = (Thread)this.owner.get();
            if(currentThread != existingOwner) {
               throw new WrongThreadException(currentThread, existingOwner);
            }
         }
      }

      if(MozillaBrowserCanvas.debugMode != 0) {
         depth = ++depth;
         Worker.depth = depth;
      }

   }
}
