package com.melralix.server;

import com.melralix.server.util.MonitorGuarded;
import com.melralix.server.util.thread.OwnerLock;

class LockOwnerMonitor extends MonitorGuarded
  {

      LockOwnerMonitor(OwnerLock lockOwner) {
	  this.owner = lockOwner;
      }
      private final OwnerLock owner;
  }
