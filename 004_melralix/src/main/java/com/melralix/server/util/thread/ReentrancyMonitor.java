package com.melralix.server.util.thread;

import com.melralix.server.util.MonitorGuarded;

/**
 * The monitor of a {@link ReentrancyGuard}, as a guarded object.
 */
class ReentrancyMonitor extends MonitorGuarded {
   private final ReentrancyGuard owner;

   ReentrancyMonitor(ReentrancyGuard owner) {
      this.owner = owner;
   }
}
