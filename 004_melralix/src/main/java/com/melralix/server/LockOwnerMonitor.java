package com.melralix.server;

import com.melralix.server.util.MonitorGuarded;

class LockOwnerMonitor extends MonitorGuarded
  {

      LockOwnerMonitor(LockOwner lockOwner) {
	  this.owner = lockOwner;
      }
      private final LockOwner owner;
  }
