package com.melralix.server;

import com.melralix.server.util.MonitorGuarded;

class SyncOwnerMonitor extends MonitorGuarded
    {
	SyncOwnerMonitor(SyncOwner syncOwner)
	  {
	      this.owner = syncOwner;
	  }
	private final SyncOwner owner;
    }
