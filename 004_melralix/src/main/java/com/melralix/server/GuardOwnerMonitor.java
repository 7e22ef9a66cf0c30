package com.melralix.server;

import com.melralix.server.util.MonitorGuarded;

class GuardOwnerMonitor extends MonitorGuarded
  {
      GuardOwnerMonitor(GuardOwner guardOwner){
	  this.owner = guardOwner;
      }
      private final GuardOwner owner;
  }
