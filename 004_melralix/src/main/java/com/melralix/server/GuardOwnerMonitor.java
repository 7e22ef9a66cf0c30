package com.melralix.server;

import com.melralix.server.util.MonitorGuarded;
import com.melralix.server.util.thread.ReentrancyGuard;

class GuardOwnerMonitor extends MonitorGuarded
  {
      GuardOwnerMonitor(ReentrancyGuard guardOwner){
	  this.owner = guardOwner;
      }
      private final ReentrancyGuard owner;
  }
