/*
 * Records the thread that owns a resource and checks later that release runs on that thread. Once
 * an owner is set, any further setOwner call throws IllegalStateException, naming both the new and
 * the stored owner. release throws IllegalStateException when no owner was ever set, and
 * WrongThreadException when it is called from another thread. Both methods synchronize on a
 * private monitor object, not on this.
 */
package com.melralix.server.util.thread;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.LockOwnerMonitor;
import com.melralix.server.util.MonitorGuarded;

import java.lang.ref.WeakReference;

public class OwnerLock {
   /**
    * Using a private monitor means outside code that locks the OwnerLock instance itself cannot
    * block setOwner or release.
    */
   final MonitorGuarded lock = new LockOwnerMonitor(this);
   /**
    * Weak so the lock does not keep a finished thread reachable.
    */
   private WeakReference owner;

   public OwnerLock setOwner(Thread owner) {
      synchronized(this.lock) {
         if(this.owner == null) {
            this.owner = new WeakReference(owner);
            if(Worker.depth == 0) {
               return this;
            }
         }

         String errorMessage = decryptString("") + owner + decryptString("") + decryptString("") + this.owner + decryptString("");
         throw new IllegalStateException(errorMessage);
      }
   }

   public void release() {
      int depth = Worker.depth;
      synchronized(this.lock) {
         if(this.owner == null) {
            throw new IllegalStateException(decryptString(""));
         }

         Thread currentThread = Thread.currentThread();
         // Once the owner thread has been collected, get returns null, so a release from any
         // thread fails the comparison below.
         Thread existingOwner = (Thread)this.owner.get();
         if(currentThread != existingOwner) {
            throw new WrongThreadException(currentThread, existingOwner);
         }
      }

      if(depth != 0) {
         MozillaBrowserCanvas.debugMode = ++MozillaBrowserCanvas.debugMode;
      }

   }

   // Decodes an XOR-encoded string literal.
   private static String decryptString(String encryptedString) {
      char[] chars = encryptedString.toCharArray();
      int length = chars.length;

      for(int i = 0; i < length; ++i) {
         int key;
         switch(i % 5) {
         case 0:
            key = 10;
            break;
         case 1:
            key = 33;
            break;
         case 2:
            key = 79;
            break;
         case 3:
            key = 16;
            break;
         default:
            key = 21;
         }

         chars[i] ^= key;
      }

      return new String(chars);
   }
}
