package com.melralix.server.util.thread;

import com.melralix.server.util.MonitorGuarded;

/**
 * The monitor of a {@link OwnerLock}, as a guarded object.
 */
class OwnerLockMonitor extends MonitorGuarded {
   private final OwnerLock owner;

   OwnerLockMonitor(OwnerLock owner) {
      this.owner = owner;
   }
}
